/*
 * Describes a form POST request as header and param string maps plus a list of files to upload.
 * These are gathered through a Builder whose add methods create each collection lazily. build
 * hands the builder's collections to the request by reference. Any part never touched stays null.
 */
package com.ixlalor.membership.sdk.data.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostRequest {
    public final Map<String, String> header;
    public final Map<String, String> params;
    public List<FileInput> files;

    private PostRequest(Builder builder) {
        this.params = builder.params;
        this.header = builder.header;
        this.files = builder.files;
    }

    public static class Builder {

        Map<String, String> params;
        /**
         * 头信息参数
         */
        Map<String, String> header;

        List<FileInput> files;

        /**
         * 设置头信息参数
         */
        public Builder headers(Map<String, String> header) {
            // Replaces the whole header map. Headers added earlier through addHeader are dropped,
            // and later addHeader calls write into the caller's map.
            this.header = header;
            return this;
        }

        /**
         * 设置网络请求参数
         */
        public Builder params(Map<String, String> params) {
            // Replaces the whole params map. Pairs added earlier through addParams are lost, and
            // later addParams calls write into the caller's map.
            this.params = params;
            return this;
        }


        /**
         * 单独设置参数 key
         */
        public Builder addParams(String key, String value) {
            // The map is created on first use; a repeated key overwrites its earlier value.
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            this.params.put(key, value);
            return this;
        }

        /**
         * 单独设置头部 key
         */
        public Builder addHeader(String key, String value) {
            if (this.header == null) {
                this.header = new HashMap<>();
            }
            this.header.put(key, value);
            return this;
        }

        /**
         * 添加表单上传的文件
         */
        public Builder addFile(String key, String filename, File file) {
            // Files keep the order they are added, and several entries may share one key.
            if (files == null)
                files = new ArrayList<>();
            files.
                    add(new FileInput(key, filename, file));
            return this;
        }

        /**
         * 创建对象
         */
        public PostRequest build() {
            // The request shares the builder's maps and list. Adding entries after build therefore
            // also changes requests already built from this builder.
            return new PostRequest(this);
        }
    }

    public static class FileInput {

        //字段名称
        public String key;
        //文件名称
        public String filename;
        //文件对象实体
        public File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }

        @Override
        public String toString() {
            return "FileInput{" +
                    "key='" + key + '\'' +
                    ", filename='" + filename + '\'' +
                    ", file=" + file +
                    '}';
        }
    }

}
