/*
 * Holds one multipart form part, backed either by a File or by a byte array, together with its
 * form field name, file name and content type. Only the constructors set these values, and the
 * getters expose them.
 */
package com.ir.sdk.network.rx;

import android.text.TextUtils;

import java.io.File;

public class RxFormItem {
    private String formName;
    private String fileName;
    private byte[] data;
    private File file;
    private String contentType;// 默认 application/octet-stream

    /** 适合上传文件*/
    public RxFormItem(String formName, String fileName, File file, String contentType){
        this.formName = formName;
        this.fileName = fileName;
        this.file = file;
        this.contentType = contentType;
        // Only the File constructors fall back to the file's own name, so a null or empty fileName
        // with a file at /tmp/a.png gives "a.png".
        if (TextUtils.isEmpty(fileName))
            this.fileName = file.getName();
        // A null or empty content type becomes application/octet-stream here and in the byte
        // constructor, so getContentType never returns an empty value.
        if (TextUtils.isEmpty(this.contentType))
            this.contentType = "application/octet-stream";
    }

    /** 适合上传文件*/
    public RxFormItem(String formName, File file, String contentType){
        this(formName, null, file, contentType);
    }

    /** 适合上传文件*/
    public RxFormItem(String formName, File file){
        this(formName, null, file, null);
    }

    /** 上传byte数据*/
    public RxFormItem(String formName, String fileName, byte[] data, String contentType){
        // Unlike the File path, an empty fileName is kept as given, and getFile returns null for
        // items built this way.
        this.fileName = fileName;
        this.formName = formName;
        this.data = data;
        this.contentType = contentType;
        if (TextUtils.isEmpty(this.contentType))
            this.contentType = "application/octet-stream";
    }
    /** 上传byte数据*/
    public RxFormItem(String formName, String fileName, byte[] data){
        this(formName, fileName, data, null);
    }

    public String getFormName() {
        return formName;
    }

    public String getFileName() {
        return fileName;
    }

    public File getFile() {
        return file;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getData() {
        return data;
    }

}
