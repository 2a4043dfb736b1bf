// Plain stand-in for the DCloud HTML5+ runtime (the host program, not served): the page that calls the plug-in.
package io.dcloud.common.DHInterface;

import android.app.Activity;

public interface IWebview {

    Activity getActivity();

    /** Runs a script in the page; the runtime's callbacks come here. */
    void executeScript(String script);
}
