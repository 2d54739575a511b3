package cn.cytenix.mtnetrecordlib.bean.testconfig;

import java.io.Serializable;

/**
 * 语音测试配置
 */
public class VoiceConfig implements Serializable {
    /**
     * 被叫号码
     */
    private String calledNumber;
    /**
     * 测试最大时长
     */
    private int maxDuration;
    /**
     * 测试次数
     */
    private int testCount;

    public VoiceConfig(String calledNumber, int maxDuration, int testCount) {
        this.calledNumber = calledNumber;
        this.maxDuration = maxDuration;
        this.testCount = testCount;
    }
}
