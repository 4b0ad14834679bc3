// Stand-in for the face SDK's captured image: one image as base64 text, which is also its toString.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    @Override
    public String toString() {
        return base64;
    }
}
