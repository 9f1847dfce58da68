/*
 * Stand-in: the native signer behind TDAPISign.sign0, a library of its maker's that can't be had.
 * The signature is a hex FNV-1a 64-bit digest of the request path, preceded by the context's
 * package name when a context is given. A null path throws NullPointerException.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>

static uint64_t digest(uint64_t hash, const char *text) {
    for (; *text; text++) {
        hash = (hash ^ (unsigned char) *text) * 1099511628211ULL;
    }
    return hash;
}

static uint64_t digestString(JNIEnv *env, uint64_t hash, jstring string) {
    const char *text = (*env)->GetStringUTFChars(env, string, NULL);
    hash = digest(hash, text);
    (*env)->ReleaseStringUTFChars(env, string, text);
    return hash;
}

JNIEXPORT jobject JNICALL Java_com_telriren_android_apisign_TDAPISign_sign0(
        JNIEnv *env, jclass type, jobject context, jstring reqPath) {
    if (reqPath == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "reqPath");
        return NULL;
    }
    uint64_t hash = 14695981039346656037ULL;
    if (context != NULL) {
        jmethodID getPackageName = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, context),
                "getPackageName", "()Ljava/lang/String;");
        jstring packageName = (*env)->CallObjectMethod(env, context, getPackageName);
        if ((*env)->ExceptionCheck(env)) {
            return NULL;
        }
        if (packageName != NULL) {
            hash = digest(digestString(env, hash, packageName), "\n");
        }
    }
    hash = digestString(env, hash, reqPath);
    char signature[17];
    snprintf(signature, sizeof signature, "%016llx", (unsigned long long) hash);
    jclass result = (*env)->FindClass(env, "com/telriren/android/apisign/TDAPISignResult");
    jmethodID init = (*env)->GetMethodID(env, result, "<init>", "(Ljava/lang/String;ILjava/lang/String;)V");
    return (*env)->NewObject(env, result, init, (*env)->NewStringUTF(env, signature), 0,
            (*env)->NewStringUTF(env, ""));
}
