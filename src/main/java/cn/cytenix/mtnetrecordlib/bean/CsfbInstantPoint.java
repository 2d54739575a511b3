/*
 * LitePal-stored sample of one CSFB test moment, holding a timestamp, network type, call status,
 * signal value and the owning task id. netType is AES-encrypted by LitePal's @Encrypt, while the
 * other fields are stored as given. The static query loads every sample of one task, newest first.
 */
package cn.cytenix.mtnetrecordlib.bean;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

public class CsfbInstantPoint extends DataSupport implements Serializable
{
    /**
     * Values for status; a new point starts as STATUS_IDEL (0) unless a constructor or setStatus
     * sets another.
     */
    public static final int STATUS_IDEL = 0;
    public static final int STATUS_DIAL = 1;
    public static final int STATUS_END = 2;

	public CsfbInstantPoint()
    {
	}

	/**
	 * The argument is matched against the taskId column, and results are sorted by timeStamp
	 * descending, so the latest sample comes first.
	 */
	public static List<CsfbInstantPoint> queryByTestIdOrderByTestStartTime(String testId)
    {
		HashMap<String, Object> conditions = new HashMap<>();
		conditions.put("taskId", testId);
		return LitePalHelper.queryByCondition(CsfbInstantPoint.class, conditions).orderBy("timeStamp desc").getResultList();
    }

    private long timeStamp;

    /**
     * LitePal encrypts this column on save and decrypts it on read; the in-memory value is plain
     * text.
     */
    @Encrypt(algorithm = "AES")
    private String netType;
    private int status = STATUS_IDEL;// 0-IDLE 1-DIAL 2-END
    private int signal = 0;
    private String taskId;// 任务id


    public long getTimeStamp()
    {
        return timeStamp;
    }

    public String getTaskId()
    {
        return taskId;
    }

    public String getNetType()
    {
        return netType;
    }

    public int getStatus()
    {
        return status;
    }

    public int getSignal()
    {
        return signal;
    }

    public void setTimeStamp(long timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public void setNetType(String netType)
    {
        this.netType = netType;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public void setSignal(int signal)
    {
        this.signal = signal;
    }

    public void setTaskId(String taskId)
    {
        this.taskId = taskId;
    }

    @Override
    public String toString()
    {
        // Uses the default locale, so the digits of the %d fields follow the device locale.
        return String.format(Locale.getDefault(),
                "time:%d netType:%s status:%d signal:%d taskId:%s",
                timeStamp, netType, status, signal, taskId);
    }

    /**
     * Sets every stored field at once; the no-argument constructor leaves status IDLE and signal
     * 0.
     */
    public CsfbInstantPoint(long timeStamp, String netType, int status, int signal, String taskId)
    {
        this.timeStamp = timeStamp;
        this.netType = netType;
        this.status = status;
        this.signal = signal;
        this.taskId = taskId;
    }
}
