// Stand-in for com.yanzhenjie.album.Action: result callback of the album stand-in.
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(int requestCode, T result);
}
