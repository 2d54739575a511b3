/*
 * Encryption modes a request can select, from RAW through several AES variants.
 */
package cn.cytenix.util;

public enum EncryptType {
	RAW, DISPLACE, AES, AES2, AES3, AES4, AES_FIT
}
