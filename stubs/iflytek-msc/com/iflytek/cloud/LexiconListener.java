// Stand-in for the iFlytek MSC speech SDK: told when a user word list has been taken in.
package com.iflytek.cloud;

public interface LexiconListener {
    void onLexiconUpdated(String lexiconId, SpeechError error);
}
