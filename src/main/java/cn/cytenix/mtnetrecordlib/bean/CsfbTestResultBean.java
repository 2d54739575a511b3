/*
 * LitePal-stored record of one CSFB call test: test and call start and end times, the LTE-to-GSM
 * drop time, the GSM-to-LTE return time and success flags. The two switch times use -1 to mean not
 * observed, and the delay getters and getSubmitJson check for it. getSubmitJson builds the upload
 * JSON by hand, while getBeanJson serializes the whole object with Gson. operator, number and
 * address are AES-encrypted in the database by LitePal's @Encrypt.
 */
package cn.cytenix.mtnetrecordlib.bean;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import com.google.gson.Gson;

import app.core.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class CsfbTestResultBean extends DataSupport
{
	public CsfbTestResultBean()
    {
	}

	/**
	 * Sorted by testStartTime ascending, so the oldest test comes first.
	 */
	public static List<CsfbTestResultBean> queryAllOrderByTestStartTime()
    {
        return LitePalHelper.queryAll(CsfbTestResultBean.class).orderBy("testStartTime").getResultList();
	}

	/**
	 * Matches the testId column and orders by testStartTime ascending.
	 */
	public static List<CsfbTestResultBean> queryByTestIdOrderByTestStartTime(String testId)
    {
		HashMap<String, Object> conditions = new HashMap<>();
		conditions.put("testId", testId);
        return LitePalHelper.queryByCondition(CsfbTestResultBean.class, conditions).orderBy("testStartTime").getResultList();
	}

    private String testId;// 任务ID
    private long testStartTime;
    private long testEndTime;
    /**
     * -1 until setPhoneIndex is called.
     */
    private int phoneIndex = -1;
    @Encrypt(algorithm = "AES")
    private String operator;// 运营商
    private long callStartTime;
    private long callEndTime;
    @Encrypt(algorithm = "AES")
    private String number = "";
    @Encrypt(algorithm = "AES")
    private String address;// 地域
    /**
     * -1 means the switch was not seen; any other value is a time on the same scale as
     * callStartTime and callEndTime.
     */
    private long lteDown2GsmTime = -1;
    private long gsmUp2LteTime = -1;
    private boolean isDownSuccess;// 该号码是否享受下切好处

    private boolean isUpSuccess;// 该号码是否享受上切

    /**
     * Starts as an empty list and is replaced, not copied, by setPoints; getBeanJson's Gson output
     * includes it.
     */
    private List<CsfbInstantPoint> points = new ArrayList<>();

	public String getAddress()
    {
		return address;
	}

	/**
	 * Gson writes the fields as they are in memory, including the points list, and JSONObject
	 * parses the result. A JSONException escapes through sneakyThrow as the same object.
	 */
	public JSONObject getBeanJson() throws JSONException
    {
        try
        {
            return new JSONObject(new Gson().toJson(this));
        } catch (JSONException e)
        {
            // rethrown unchecked, unchanged
            throw sneakyThrow(e);
        }
	}

	public long getCallEndTime()
    {
		return callEndTime;
	}

	public long getCallStartTime()
    {
		return callStartTime;
	}

	/**
	 * @return 从切割到2G开始到拨打电话需要得时长 单位：毫秒
	 */
	public long getDown2GsmDelay()
    {
        // With callStartTime 1000 and lteDown2GsmTime 1800 this returns 800; if the drop was not
        // seen (-1) it returns -1.
        return lteDown2GsmTime != -1 ? lteDown2GsmTime - callStartTime : -1;
	}

	public long getGsmUp2LteTime()
    {
		return gsmUp2LteTime;
	}

	public long getLteDown2GsmTime()
    {
		return lteDown2GsmTime;
	}

	public String getNumber()
    {
		return number;
	}

    public String getOperator()
    {
        return operator;
    }

    public int getPhoneIndex()
    {
        return phoneIndex;
    }

	public List<CsfbInstantPoint> getPoints()
    {
		return points;
	}

    /**
     * Booleans are sent as 1 or 0. If put throws, the error is logged and the partly filled object
     * is still returned.
     */
    public JSONObject getSubmitJson()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("endTime", testEndTime);
            json.put("startTime", testStartTime);
            json.put("startCallTime", callStartTime);
            json.put("endCallTime", callEndTime);
            json.put("calledNumber", number);
            // An unobserved switch leaves the key out instead of sending -1.
            if (lteDown2GsmTime != -1)
            {
                json.put("downTo2Gtime", lteDown2GsmTime);
            }
            if (gsmUp2LteTime != -1)
            {
                json.put("upTo4GTime", gsmUp2LteTime);
            }
            json.put("downIsSuccessCard", isDownSuccess ? 1 : 0);
            json.put("upIsSuccessCard", isUpSuccess ? 1 : 0);
        } catch (JSONException e)
        {
            AppLogger.exception(getClassName(), "", e);
        }
        return json;
    }

	public long getTestEndTime()
    {
		return testEndTime;
	}

	public String getTestId()
    {
		return testId;
	}

	public long getTestStartTime()
    {
		return testStartTime;
	}

    public long getUp2LteDelay()
    {
        // Measured from the call's end: callEndTime 5000 and gsmUp2LteTime 6200 give 1200; an
        // unobserved return (-1) gives -1.
        return gsmUp2LteTime != -1 ? gsmUp2LteTime - callEndTime : -1;
    }

    public boolean isDownSuccess()
    {
        return isDownSuccess;
    }

    public boolean isUpSuccess()
    {
        return isUpSuccess;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setCallEndTime(long callEndTime)
    {
		this.callEndTime = callEndTime;
	}

	public void setCallStartTime(long callStartTime)
    {
		this.callStartTime = callStartTime;
	}

    public void setDownSuccess(boolean down)
    {
        isDownSuccess = down;
    }

    public void setGsmUp2LteTime(long gsmUp2LteTime)
    {
        this.gsmUp2LteTime = gsmUp2LteTime;
    }

    public void setLteDown2GsmTime(long lteDown2GsmTime)
    {
        this.lteDown2GsmTime = lteDown2GsmTime;
    }

    public void setNumber(String number)
    {
		this.number = number;
	}

    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    public void setPhoneIndex(int phoneIndex)
    {
        this.phoneIndex = phoneIndex;
    }

    public void setPoints(List<CsfbInstantPoint> points)
    {
		this.points = points;
	}

	public void setTestEndTime(long testEndTime)
    {
		this.testEndTime = testEndTime;
	}

	public void setTestId(String testId)
    {
		this.testId = testId;
	}

	public void setTestStartTime(long testStartTime)
    {
		this.testStartTime = testStartTime;
	}

    public void setUpSuccess(boolean up)
    {
        isUpSuccess = up;
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown unwrapped. The
     * RuntimeException return type only lets callers write "throw"; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
