package com.sg.brironor.pay.cucc;

/**
 * 联通计费点，按序号排列（序号0在前）；cuccmonth：包月计费点与其包月代码，成对出现
 */
public final class BuildConfig {
	public static final String cucc = "001,002,003,004,005,006,007,008";
	public static final String channelid = "00022643";
	public static final String cuccmonth = "008,908";
}
