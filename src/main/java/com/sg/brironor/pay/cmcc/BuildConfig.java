package com.sg.brironor.pay.cmcc;

/**
 * 移动计费点，按序号排列（序号0在前）
 */
public final class BuildConfig {
	public static final String cmcc = "001,002,003,004,005,006,007,008";
}
