/*
 * Stores the result of one website test as a LitePal record. speed, delay and route start at
 * Integer.MAX_VALUE, which means "not measured". initScore maps each measured value to a band
 * score from 0 to 100 and combines the bands with weights that depend on which values exist.
 * Through setSocre it stores both the score and evaluate, which is the score divided by 20.
 * toHistoryJson exports the result with Chinese keys and writes the string "null" for values that
 * were not measured.
 */
package cn.cytenix.mtnetrecordlib.bean;

import app.core.AppLogger;
import app.core.ValueConverter;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class WebSiteResult extends DataSupport implements Serializable {
    @Encrypt(algorithm = "AES")
    private String websiteId;
    @Encrypt(algorithm = "AES")
    private String name;
    @Encrypt(algorithm = "AES")
    private String url;
    /**
     * The value -1 marks a timestamp or test length that has not been set.
     */
    private long startTimeStamp = -1;
    private long endTimeStamp = -1;
    private Integer speed;
    private Integer delay;
    private Integer route;
    private int testLength = -1;
    private long traffic;
    /**
     * Set only through setSocre, which keeps evaluate in step with it.
     */
    private int socre;
    private float evaluate;

    /**
     * These are boxed Integers compared with == against MAX_VALUE. That works because of
     * autounboxing, but a null set through setSpeed, setDelay or setRoute would throw on the
     * comparison.
     */
    public WebSiteResult() {
        speed = Integer.MAX_VALUE;
        delay = Integer.MAX_VALUE;
        route = Integer.MAX_VALUE;
        traffic = 0;
    }

    /**
     * Returns -1 when delay was not measured, so initScore can drop the delay term. Larger delays
     * get lower bands: for example, 120 falls in 100..199 and scores 60. A delay of zero or below
     * scores 0.
     */
    private int generalDelayScore() {
        if (delay == Integer.MAX_VALUE) {
            return -1;
        }
        if (delay >= 500) {
            return 20;
        } else if (delay >= 200) {
            return 40;
        } else if (delay >= 100) {
            return 60;
        } else if (delay >= 50) {
            return 80;
        } else if (delay > 0) {
            return 100;
        }
        return 0;
    }

    /**
     * Follows the same banding as the delay score, but with hop-count thresholds. For example, 7
     * hops falls in 5..9 and scores 80, a missing route gives -1, and 0 or fewer gives 0.
     */
    private int generalRouteScore() {
        if (route == Integer.MAX_VALUE) {
            return -1;
        }
        if (route >= 20) {
            return 20;
        } else if (route >= 15) {
            return 40;
        } else if (route >= 10) {
            return 60;
        } else if (route >= 5) {
            return 80;
        } else if (route > 0) {
            return 100;
        }
        return 0;
    }

    /**
     * A speed that was not measured counts as 0 and scores 0 instead of -1, so speed is always
     * part of the weighted sum. For example, 500 scores 60, and anything at 800 or above scores
     * 100.
     */
    private int generalSpeedScore() {
        int speedValue = ValueConverter.toInt(speed == Integer.MAX_VALUE ? 0 : speed);
        if (speedValue > 0 && speedValue < 160) {
            return 20;
        } else if (speedValue >= 160 && speedValue < 400) {
            return 40;
        } else if (speedValue >= 400 && speedValue < 600) {
            return 60;
        } else if (speedValue >= 600 && speedValue < 800) {
            return 80;
        } else if (speedValue >= 800) {
            return 100;
        }
        return 0;
    }

    public Integer getDelay() {
        return delay;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public float getEvaluate() {
        return evaluate;
    }

    /**
     * Returns one of four labels, from the lowest band to the highest: 0-39, 40-59, 60-79 and 80
     * and above. Negative scores get the fallback label.
     */
    public String getEvaluateStr() {
        if (socre >= 0 && socre < 40) {
            return "极差";
        } else if (socre >= 40 && socre < 60) {
            return "一般";
        } else if (socre >= 60 && socre < 80) {
            return "良好";
        } else if (socre >= 80) {
            return "极好";
        } else {
            return "未定义";
        }
    }

    public String getName() {
        return name;
    }

    public Integer getRoute() {
        return route;
    }

    public int getSocre() {
        return socre;
    }

    public Integer getSpeed() {
        return speed;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public int getTestLength() {
        return testLength;
    }

    public long getTraffic() {
        return traffic;
    }

    public String getUrl() {
        return url;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    /**
     * Speed is weighted most heavily, and the weights are spread again when delay or route is
     * missing. For example, with speed 500 (60), delay 120 (60) and route 7 (80), the score is
     * 60*0.85 + 60*0.1 + 80*0.05 = 61, truncated to int.
     */
    public void initScore() {
        int speedScore = generalSpeedScore();
        int delayScore = generalDelayScore();
        int routeScore = generalRouteScore();
        int score;
        if (delayScore != -1 && routeScore != -1) {
            score = (int) (speedScore * 0.85f + delayScore * 0.1f + routeScore * 0.05f);
        } else if (delayScore != -1) {
            score = (int) (speedScore * 0.9f + delayScore * 0.1f);
        } else if (routeScore != -1) {
            score = (int) (speedScore * 0.9f + routeScore * 0.1f);
        } else {
            score = speedScore;
        }
        setSocre(score);
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoute(Integer route) {
        this.route = route;
    }

    /**
     * evaluate is derived here, so a score of 61 gives 3.05 and a score of 100 gives 5.0.
     */
    public void setSocre(int socre) {
        this.socre = socre;
        this.evaluate = socre / 20.0f;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setTestLength(int testLength) {
        this.testLength = testLength;
    }

    public void setTraffic(long traffic) {
        this.traffic = traffic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    /**
     * Values that were not measured are written as the string "null", not as JSON null. traffic
     * and testLength are written as stored, so an unset testLength appears as -1.
     */
    public JSONObject toHistoryJson() {
        JSONObject webSite = new JSONObject();
        try {
            webSite.put("URL", url);
            webSite.put("webSiteId", websiteId);
            webSite.put("网站名称", name);
            webSite.put("测试时长", testLength);
            webSite.put("消耗流量", traffic);
            webSite.put("下载速率", speed == Integer.MAX_VALUE ? "null" : speed);
            webSite.put("平均PING时延", delay == Integer.MAX_VALUE ? "null" : delay);
            webSite.put("平均路由跳数", route == Integer.MAX_VALUE ? "null" : route);
            webSite.put("评价描述", getEvaluateStr());
            webSite.put("分数", socre);
        } catch (JSONException e) {
            AppLogger.exception(getClassName(), "", e);
        }
        return webSite;
    }
}
