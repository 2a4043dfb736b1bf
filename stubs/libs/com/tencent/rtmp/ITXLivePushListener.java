// Plain stand-in for Tencent LiteAV ITXLivePushListener: pusher events and network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
