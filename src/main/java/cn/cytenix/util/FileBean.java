/*
 * Describes one file part of a multipart HTTP POST: its form field name, file name, content type
 * and charset. The defaults are "file", "application/octet-stream" and "UTF-8".
 */
package cn.cytenix.util;

/***
 * 包含上传文件信息的JavaBean类文件，该类是用于以Http的Post
 * 方式向服务器上传文件时，上传文件及其相关信息的JavaBean类
 * 
 * */
public class FileBean {
	// Post方式表单参数的属性名称 file
	private String key = "file";
	// 上传到服务器上的文件名称
	private String fileName;
	// 文件描述类型，一般文件为该种类型
	private String contentType = "application/octet-stream";
	// 指定上传数据内容采用的字符编码格式
	private String charset = "UTF-8";

	/**
	 * Keeps the default content type and charset and overrides only the key and the file name.
	 */
	public FileBean(String key, String fileName) {
		this.key = key;
		this.fileName = fileName;
	}

	public String getCharset() {
		return charset;
	}

	public String getContentType() {
		return contentType;
	}

	public String getFileName() {
		return fileName;
	}

	public String getKey() {
		return key;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * 
	 * 重要方法：该方法在存在多参数且其中包括文件上传时，传递文件相关参数，以形成表单形式参数
	 * @param key 该文件表单参数的属性名称 例如 file
	 * @param fileName 上传到服务器上的文件名称
	 * @param contentType 文件描述类型，默认是application/octet-stream
	 * @param charset 指定上传数据内容采用的字符编码格式，通常是 UTF-8
	 */
	public FileBean(String key, String fileName, String contentType, String charset) {
		// Overwrites all four fields, including the defaults, so null arguments replace them with
		// null.
		this.key = key;
		this.fileName = fileName;
		this.contentType = contentType;
		this.charset = charset;
	}

}
