/*
 * libsetup: the scramble of the camera's menu.dat. The app does not say how the camera wants it
 * scrambled; this applies the scramble that CameraCDMASettingActivity gives the camera's settings
 * file (each byte XOR 0xEE, then rotated right by 2 bits), to the low byte of each char.
 */
#include <jni.h>

JNIEXPORT jcharArray JNICALL
Java_pom_ltltools_function_encryption_getEncryptionCamera(JNIEnv *env, jobject thiz, jcharArray str)
{
	jsize len = (*env)->GetArrayLength(env, str);
	jcharArray out = (*env)->NewCharArray(env, len);
	jchar *in = (*env)->GetCharArrayElements(env, str, NULL);
	jchar *res = (*env)->GetCharArrayElements(env, out, NULL);
	jsize i;

	for (i = 0; i < len; i++) {
		unsigned char b = (unsigned char)(in[i] ^ 0xEE);
		res[i] = (unsigned char)((b >> 2) | (b << 6));
	}
	(*env)->ReleaseCharArrayElements(env, str, in, JNI_ABORT);
	(*env)->ReleaseCharArrayElements(env, out, res, 0);
	return out;
}
