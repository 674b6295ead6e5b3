/*
 * Describes one log upload request. The constructor copies the payload, which becomes an uncached
 * body sent with a zip content type and its exact length. The URL is a text template filled with
 * fixed values, the product and a digest of the payload's first 50 bytes plus a salt.
 */
package app.report;

import common.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传日志请求
 */
public final class LogUploadRequest extends BaseRequest {

	/**
	 * 压缩过的日志数据内容
	 */
	public byte[] data;
	public String product = "1";

	public LogUploadRequest(byte[] data, String product) {
		// Cloning keeps the body independent of later changes to the caller's array; a null
		// argument throws NullPointerException here.
		this.data = ((byte[]) data.clone());
		this.product = product;
		this.mode = RequestType.RequestMode.SINGLE;
		this.compressed = false;
	}

	@Override
	public final boolean useCache() {
		return false;
	}

	@Override
	public final Map<String, String> getParams() {
		return null;
	}

	@Override
	public final byte[] getBody() {
		return this.data;
	}


	@Override
	public final Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/zip");
		// Taken from the same array getBody returns, so the header matches the body.
		headers.put("Content-Length", String.valueOf(this.data.length));
		return headers;
	}

	@Override
	public final String getUrl() {
		byte[] constants = ByteConstants.bytes;
		String format = ConfigUtil.getText(
				"IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz");
		// 签名内容：日志数据前 50 字节 + 签名盐
		byte[] salt = ConfigUtil.getBytes("SIGN_SALT_PLACEHOLDER");
		// Needs data of at least 50 bytes, or the first arraycopy throws
		// IndexOutOfBoundsException; a 16-byte salt gives a 66-byte signSource.
		byte[] signSource = new byte[salt.length + 50];
		System.arraycopy(this.data, 0, signSource, 0, 50);
		System.arraycopy(salt, 0, signSource, 50, salt.length);
		return String.format(format,
				"1", this.product, "1", "open", 
				Logger2.digest(signSource));
	}

}
