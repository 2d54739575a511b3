package cn.cytenix.mtnetrecordlib.bean;

import com.baidu.location.BDLocation;

/**
 * A point marked on a floor image. x and y are pixels, while xPercent and yPercent are fractions
 * of the image width and height.
 */
public class IndoorTestPoint
{
	// 该室内测试点的图片位置宽度
	private float	imgWidth;
	private float	imgHeight;
	// 百分比,相对照片的百分比
	private float	xPercent;
	private float	yPercent;
	private float	x;
	private float	y;
	private String	pointDesc;
	private String	parentPointDesc;
	// 当前指标名称,适用于连续测试
	private String	currentIndicator;
	// 当前指标值,适用于连续测试
	private float	currentIndicatorValue	= Float.NaN;
	// 当前指标值颜色,适用于连续测试
	private int		indicatorColor			= -1;
	// 定位
	private BDLocation mBdLocation;
	// 基站信息
	private CellInfo	mCellInfo				= null;

	/**
	 * @return the currentIndicator
	 */
	public String getCurrentIndicator()
	{
		return currentIndicator;
	}

	/**
	 * @return the currentIndicatorValue
	 */
	public float getCurrentIndicatorValue()
	{
		// NaN means no value has been set. Test it with Float.isNaN, since NaN never equals
		// itself.
		return currentIndicatorValue;
	}

	/**
	 * @return the imgHeight
	 */
	public float getImgHeight()
	{
		return imgHeight;
	}

	/**
	 * @return the imgWidth
	 */
	public float getImgWidth()
	{
		return imgWidth;
	}

	/**
	 * @return the indicatorColor
	 */
	public int getIndicatorColor()
	{
		// Returns -1 until setIndicatorColor is called.
		return indicatorColor;
	}

	/**
	 * @return the parentPointDesc
	 */
	public String getParentPointDesc()
	{
		return parentPointDesc;
	}

	/**
	 * @return the pointDesc
	 */
	public String getPointDesc()
	{
		return pointDesc;
	}

	/**
	 * @return the x
	 */
	public float getX()
	{
		return x;
	}

	/**
	 * @return the y
	 */
	public float getY()
	{
		return y;
	}

	/**
	 * @return the mBdLocation
	 */
	public BDLocation getmBdLocation()
	{
		return mBdLocation;
	}

	/**
	 * @return the mCellInfo
	 */
	public CellInfo getmCellInfo()
	{
		return mCellInfo;
	}

	/**
	 * @return the xPercent
	 */
	public float getxPercent()
	{
		return xPercent;
	}

	/**
	 * @return the yPercent
	 */
	public float getyPercent()
	{
		return yPercent;
	}

	/**
	 * @param currentIndicator
	 *            the currentIndicator to set
	 */
	public void setCurrentIndicator(String currentIndicator)
	{
		this.currentIndicator = currentIndicator;
	}

	/**
	 * @param currentIndicatorValue
	 *            the currentIndicatorValue to set
	 */
	public void setCurrentIndicatorValue(float currentIndicatorValue)
	{
		this.currentIndicatorValue = currentIndicatorValue;
	}

	/**
	 * @param imgHeight
	 *            the imgHeight to set
	 */
	public void setImgHeight(float imgHeight)
	{
		this.imgHeight = imgHeight;
	}

	/**
	 * @param imgWidth
	 *            the imgWidth to set
	 */
	public void setImgWidth(float imgWidth)
	{
		this.imgWidth = imgWidth;
	}

	/**
	 * @param indicatorColor
	 *            the indicatorColor to set
	 */
	public void setIndicatorColor(int indicatorColor)
	{
		this.indicatorColor = indicatorColor;
	}

	/**
	 * @param parentPointDesc
	 *            the parentPointDesc to set
	 */
	public void setParentPointDesc(String parentPointDesc)
	{
		this.parentPointDesc = parentPointDesc;
	}

	/**
	 * @param pointDesc
	 *            the pointDesc to set
	 */
	public void setPointDesc(String pointDesc)
	{
		this.pointDesc = pointDesc;
	}

	/**
	 * @param x
	 *            the x to set
	 */
	public void setX(float x)
	{
		// Does not update xPercent, so the two can disagree after this call.
		this.x = x;
	}

	/**
	 * @param y
	 *            the y to set
	 */
	public void setY(float y)
	{
		this.y = y;
	}

	/**
	 * @param mBdLocation
	 *            the mBdLocation to set
	 */
	public void setmBdLocation(BDLocation mBdLocation)
	{
		this.mBdLocation = mBdLocation;
	}

	/**
	 * @param mCellInfo
	 *            the mCellInfo to set
	 */
	public void setmCellInfo(CellInfo mCellInfo)
	{
		this.mCellInfo = mCellInfo;
	}

	/**
	 * @param xPercent
	 *            the xPercent to set
	 */
	public void setxPercent(float xPercent)
	{
		// Does not recompute x, which was derived only in the constructor.
		this.xPercent = xPercent;
	}

	/**
	 * @param yPercent
	 *            the yPercent to set
	 */
	public void setyPercent(float yPercent)
	{
		this.yPercent = yPercent;
	}

	@Override
	public String toString()
	{
		// mBdLocation is not included.
		return "IndoorTestPoint{" + "imgWidth=" + imgWidth + ", imgHeight=" + imgHeight + ", xPercent=" + xPercent + ", yPercent=" + yPercent + ", x=" + x + ", y=" + y + ", pointDesc='" + pointDesc + '\''
				+ ", parentPointDesc='" + parentPointDesc + '\'' + ", currentIndicator='" + currentIndicator + '\'' + ", currentIndicatorValue=" + currentIndicatorValue + ", indicatorColor=" + indicatorColor
				+ ", mCellInfo=" + mCellInfo + '}';
	}

	/**
	 * All fields stay zero or null, except currentIndicatorValue, which is NaN, and
	 * indicatorColor, which is -1.
	 */
	public IndoorTestPoint()
	{
	}

	/**
	 * 构造函数，根据图片的宽，高以及百分比生成x像素以及y像素
	 * 
	 * @param imgWidth
	 * @param imgHeight
	 * @param xPercent
	 * @param yPercent
	 * @param pointDesc
	 */
	public IndoorTestPoint(float imgWidth, float imgHeight, float xPercent, float yPercent, String pointDesc)
	{
		// No cell info is attached, so mCellInfo stays null.
		this(imgWidth, imgHeight, xPercent, yPercent, pointDesc, null);
	}

	public IndoorTestPoint(float imgWidth, float imgHeight, float xPercent, float yPercent, String pointDesc, CellInfo cellInfo)
	{
		this.imgWidth = imgWidth;
		this.imgHeight = imgHeight;
		this.xPercent = xPercent;
		this.yPercent = yPercent;
		// Only the constructors derive pixels from fractions. Example: width 800 and xPercent 0.25
		// give x = 200. Later setters never recompute these values.
		this.x = imgWidth * xPercent;
		this.y = imgHeight * yPercent;
		this.pointDesc = pointDesc;
		this.mCellInfo = cellInfo;
	}
}
