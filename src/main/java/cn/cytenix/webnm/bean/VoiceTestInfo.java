/*
 * Stores a voice test score as an int and a satisfaction value as a string through
 * ShareDataHelper; each getter reads back the key its saver wrote.
 */
package cn.cytenix.webnm.bean;

import android.content.Context;

import app.core.ShareDataHelper;

public class VoiceTestInfo {

  private static final String VOICE_SCORE = "voiceScore";
  private static final String VOICE_SATISFACTION = "voiceSatisfaction";

  private VoiceTestInfo() {
  }

  public static String getVoiceSatisfaction(Context context) {
    return ShareDataHelper.getString(context, VOICE_SATISFACTION);
  }

  public static int getVoiceScore(Context context) {
    return ShareDataHelper.getInt(context, VOICE_SCORE);
  }

  public static void saveVoiceSatisfaction(Context context, String satisfaction) {
    ShareDataHelper.putString(context, VOICE_SATISFACTION, satisfaction);
  }

  /**
   * The score stays an int on both sides: it is saved with putInt and read with getInt under
   * "voiceScore".
   */
  public static void saveVoiceScore(Context context, int score) {
    ShareDataHelper.putInt(context, VOICE_SCORE, score);
  }



}
