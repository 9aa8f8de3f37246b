// Stand-in for com.yanzhenjie.album.AlbumFile: a picked file's path.
package com.yanzhenjie.album;

public class AlbumFile {
    private final String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
