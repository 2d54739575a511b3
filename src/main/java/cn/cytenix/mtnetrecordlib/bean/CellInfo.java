/*
 * Groups one SIM card's cell measurement: the card info, the registered (serving) cell as a
 * key/value map and a list of neighbour cell maps. Two instances count as equal when the
 * "sampleNumber" entries of their registered-cell maps convert to the same long through
 * ValueConverter.toLong. Everything else, including SIM and neighbours, is ignored for equality.
 */
package cn.cytenix.mtnetrecordlib.bean;

import app.core.AppLogger;
import app.core.ValueConverter;

import java.util.List;
import java.util.Map;

public class CellInfo
{

	/**
	 * The constructor does not set this, so it stays 0 until setCardIndex is called.
	 */
	private int						cardIndex;								// 卡，主要用于双卡双待

	private SimCardInfo				simCardInfo;							// 该子小区是属于哪张卡测得的
	/**
	 * Must hold a "sampleNumber" entry for equals to find a match; the constructor stores the map
	 * by reference.
	 */
	private Map<String, Object>		registeredCellInfo;						// 注册信息
	private List<Map<String, Object>>	neighborCellInfo;						// 邻区

	/**
	 * 小区
	 * 
	 * @param simCardInfo
	 *            此次指标是说呢个手机卡测得的
	 * @param serviceCellInfo
	 *            该手机卡采集到的主服小区
	 * @param neighborCellInfo
	 *            该手机卡采集到的邻区信息
	 */
	public CellInfo(SimCardInfo simCardInfo, Map<String, Object> serviceCellInfo, List<Map<String, Object>> neighborCellInfo)
	{
		this.simCardInfo = simCardInfo;
		this.registeredCellInfo = serviceCellInfo;
		this.neighborCellInfo = neighborCellInfo;
	}

	/*
	 * 判断两个小区是否是同一个小区
	 */
	@Override
	public boolean equals(Object o)
	{
		// A null argument is unequal without reaching the try block.
		if (o == null)
		{
			return false;
		}
		try
		{
			// A non-CellInfo argument fails the cast and a null map on either side throws. Both
			// are caught, logged and give false. Two cells whose sampleNumber converts to 42 are
			// equal even if their SIM cards differ.
			if (ValueConverter.toLong(((CellInfo) o).getRegisteredCellInfo().get("sampleNumber")) == ValueConverter.toLong(registeredCellInfo.get("sampleNumber")))
			{
				return true;
			}
		}
		catch (Exception ex)
		{
			AppLogger.error(getClass().getName(), "equals: " + ex.getMessage());
		}

		return false;
	}

	public int getCardIndex()
	{
		return cardIndex;
	}

	public List<Map<String, Object>> getNeighborCellInfo()
	{
		return neighborCellInfo;
	}

	public Map<String, Object> getRegisteredCellInfo()
	{
		return registeredCellInfo;
	}

	public SimCardInfo getSimCardInfo()
	{
		return simCardInfo;
	}

	public void setCardIndex(int cardIndex)
	{
		this.cardIndex = cardIndex;
	}

	public void setNeighborCellInfo(List<Map<String, Object>> neighborCellInfo)
	{
		this.neighborCellInfo = neighborCellInfo;
	}

	public void setRegisteredCellInfo(Map<String, Object> serviceCellInfo)
	{
		this.registeredCellInfo = serviceCellInfo;
	}

	public void setSimCardInfo(SimCardInfo sim)
	{
		simCardInfo = sim;
	}

	/**
	 * 返回小区的主要信息描述
	 * 
	 * @return 字符串
	 */
	@Override
	public String toString()
	{
		// Only the SIM and the registered cell go into the text; neighbour cells and cardIndex are
		// left out.
		return String.format("卡信息：%s 主服小区信息：%s", simCardInfo, registeredCellInfo);
	}

}
