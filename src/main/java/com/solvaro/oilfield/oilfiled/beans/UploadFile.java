package com.solvaro.oilfield.oilfiled.beans;

/**
 * Reply of /api/article/uploadFile: {success, message: the picture batch id, result: [...]}.
 */
public class UploadFile {
    private String message;

    public String getMessage() {
        return message;
    }
}
