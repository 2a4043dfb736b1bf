// Plain stand-in for the DCloud HTML5+ runtime (not served): the base class of a native plug-in.
package io.dcloud.common.DHInterface;

public class StandardFeature {
}
