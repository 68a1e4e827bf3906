/*
 * Shared constants: a regex for splitting on '|', two pay-type byte tags, three mutable string
 * fields, the SIM operator codes that ConstTools.GetSIMType returns, two error codes, two
 * user-facing messages and numeric channel ids. Channel ids are shorts that cover, without
 * duplicates, every value from 97 to 202 except 188, then 301 to 303 and 401 to 410. The final
 * primitive and String fields are compile-time constants, so Java copies their values into the
 * classes that use them, and changing one means rebuilding those classes too.
 */
package com.miratia.tools;

/**
 * 定义程序所需的常量
 */
public class ConstValue {
	
	/**
	 * A regex, not a literal: the backslashes escape '|', which on its own is an empty alternation
	 * that matches at every position. So "a|b" splits into "a" and "b" with this pattern, while
	 * split("|") would give "a", "|", "b".
	 */
	public static final String Split_Type_One = "\\|";
	
	// 支付配置
	// 支付分类
	public static final byte Pay_WeiXin = 10;
	/**
	 * Pay type tags 10 and 11 are bytes whose values don't overlap the SIM codes -1 to 2 declared
	 * below.
	 */
	public static final byte Pay_ZhiFuBao = 11;
	
	/**
	 * Unlike the rest, these three are neither final nor private, so any code may overwrite them
	 * at runtime, and readers see the latest value rather than a compiled-in copy.
	 */
	public static String strPC = "25682782";
	public static String strPS = "54486792";
	public static String strPF = "80043099";
	
	 //表示手机没有插入SIM卡
    public static final byte SIM_NONE = -1;
    //中国移动
    public static final byte SIM_CMCC = 0;
    //中国联通
    public static final byte	SIM_CUCC = 1;
    //中国电信
    public static final byte SIM_CTCC = 2;
    
    /**
     * Error codes use shorts 5000 and 5001, above the highest channel id of 410.
     */
    public static final short ErrorCode_Sim_CannotPay = 5000;
    public static final short ErrorCode_No_Net = 5001;
    
    public static final String Message_Use_GPRS = "如果WIFI无法支付，可以使用流量试试";
    public static final String Message_Pay_Init = "支付初始化中，请稍后再试。";
    
	// 渠道号名称
	// 小米
	public final static short Channel_XiaoMi = 120;
	
	/**
	 * Ids are not ordered by group: this pair takes 116 and 118, while 117 and 119 belong to the
	 * pair declared next.
	 */
	public final static short Channel_QiHu360_01 = 116;
	public final static short Channel_QiHu360_02 = 118;
	public final static short Channel_BaiDu_DuoKu01 = 119;
	public final static short Channel_BaiDu_DuoKu = 117;
	// anzhi : 122, wandoujia : 121
	public final static short Channel_AnZhi = 122;
	public final static short Channel_WanDouJia = 121;
	
	// LeTV : 124
	public final static short Channel_LeTV = 124;
	
	
	// 其中 YouKu : 123
	public final static short Channel_YouKu = 123;

	/**
	 * 104 to 115 form one contiguous block with a shared name prefix, which 103 and 102 below
	 * extend downward.
	 */
	public final static short Channel_Tencent_AppStore = 104;
	public final static short Channel_Tencent_GameCenter = 105;
	public final static short Channel_Tencent_TMS_GameCenter = 106;
	public final static short Channel_Tencent_TMS_AppStore = 107;
	public final static short Channel_Tencent_Browser = 108;

	public final static short Channel_Tencent_YYB1_HW_AppStore = 109;
	public final static short Channel_Tencent_YYB3_HW_GameCenter = 110;

	public final static short Channel_Tencent_QZone = 111;
	public final static short Channel_Tencent_MobileQQ = 112;

	public final static short Channel_Tencent_QLiFang = 113;
	public final static short Channel_Tencent_Video = 114;

	public final static short Channel_Tencent_News = 115;
	
	public final static short Channel_Tencent_ShuaJiJingLing = 103;
	public final static short Channel_Tencent_YYB = 102;
	
	public final static short Channel_OPPO = 101;
	// 移动游戏基地 100
	public final static short Channel_CMCC_YouXiJiDi = 100;

	// 移动MM 99
	public final static short Channel_CMCC_MM =99;
	//  电信爱游戏 98
	public final static short Channel_CTCC_LoveGame = 98;
	/**
	 * 189 is grouped with 98 although it sits far from it numerically; 188 is the only value from
	 * 97 to 202 that no constant uses.
	 */
	public final static short Channel_CTCC_LoveGame01 = 189;
	
	//  联通wo商店 97
	public final static short Channel_CUCC_WoStore = 97;

	// PPS渠道: 125-133
	public final static short Channel_PPS_Main = 125;
	/**
	 * 125 to 133 run contiguously as one group of nine ids.
	 */
	public final static short Channel_PPS_ActivityCenter = 126;
	public final static short Channel_PPS_App_PushWindow = 127;
	public final static short Channel_PPS_App_Center = 128;
	public final static short Channel_PPS_Apps_VideoPushWindow = 129;
	public final static short Channel_PPS_App_JiaoCha = 130;
	public final static short Channel_PPS_Apps_JiaoCha = 131;
	public final static short Channel_PPS_SouSuo = 132;
	public final static short Channel_PPS_WaiBu = 133;

	// 酷派渠道: 134
	public final static short Channel_Coolpad = 134;

	// 步步高渠道: 135
	public final static short Channel_vivo = 135;

	// 金立渠道: 136,137
	public final static short Channel_JinLi = 136;
	public final static short Channel_JinLiAoRuan = 137;

	// 华为渠道: 138
	public final static short Channel_HuaWei = 138;

	// 联想渠道: 139,140
	public final static short Channel_Lenovo_AppStore = 139;
	public final static short Channel_Lenovo_GameCenter = 140;
	// 4399渠道: 141
	public final static short Channel_4399 = 141;
	// UC渠道: 142
	public final static short Channel_UC = 142;

	// 搜狗渠道: 143-148
	public final static short Channel_SouGou_YouXiDaTing = 143;
	public final static short Channel_SouGou_AppStore = 144;
	public final static short Channel_SouGou_SouSuo = 145;
	public final static short Channel_SouGou_ShouJiZhuShou = 146;
	public final static short Channel_SouGou_ShuRuFa = 147;
	public final static short Channel_SouGou_Browser = 148;

	// 搜狐渠道: 149
	// - PP助手渠道: 150
	// - PPTV渠道: 151,198
	public final static short Channel_SouHu = 149;
	public final static short Channel_PPZhuShou = 150;
	public final static short Channel_PPTV01 =  151;
	/**
	 * 198 belongs with 151 in one group, as the comment above states, rather than following on
	 * from 150.
	 */
	public final static short Channel_PPTV = 198;
	
	// 金山渠道: 152
	public final static short Channel_JinShan = 152;
	// 苏宁渠道: 153
	public final static short Channel_SuNing = 153;
	// UU村渠道: 154
	public final static short Channel_UUCun = 154;

	// 静堂游戏宝渠道: 155
	public final static short Channel_JingTangYouXiBao = 155;
	// 掌盟渠道: 156
	public final static short Channel_ZhangMeng = 156;
	// 欧朋渠道: 157
	public final static short Channel_OuPeng = 157;
	// 当乐渠道: 158
	public final static short Channel_DangLe = 158;
	// 钱池渠道: 159
	public final static short Channel_QianChi = 159;

	// 应用汇
	public final static short Channel_YingYongHui = 160;
	// Ndw渠道: 161
	public final static short Channel_NDuoWang = 161;
	// 新浪渠道: 162
	public final static short Channel_Sina = 162;
	// 上海渔库渠道: 163
	public final static short Channel_ShangHaiYuKu = 163;
	// 柠檬助手: 164
	public final static short Channel_NingMengZhuShou = 164;
	// 酷我渠道: 165
	public final static short Channel_KuWo = 165;
	// kugou渠道: 166
	public final static short Channel_KuGou = 166;
	// 四开store渠道: 167
	public final static short Channel_SiKai_Store = 167;
	// 四开game渠道: 168
	public final static short Channel_SiKai_Game = 168;
	// 风行渠道: 169
	public final static short Channel_FengXing = 169;

	// 美图渠道: 170
	public final static short Channel_MeiTu = 170;
	// 魅族渠道: 171
	public final static short Channel_MeiZu = 171;

	// 绿岸网络3636渠道: 172
	public final static short Channel_LvAnWangLuo3636 = 172;
	// 暴风影音渠道: 173
	public final static short Channel_BaoFengYingYin = 173;
	// 武汉手盟渠道: 174
	public final static short Channel_WuHanShouMeng = 174;
	// 机锋渠道: 175
	public final static short Channel_JiFeng = 175;
	// 天天游戏中心渠道: 176
	public final static short Channel_TianTianGameCenter = 176;
	// 长沙钜风渠道: 177
	public final static short Channel_ChangShaJuFeng = 177;
	// 阿里巴巴渠道: 178
	public final static short Channel_Alibaba = 178;

	// 重重游戏渠道: 179
	public final static short Channel_ChongChongGame = 179;
	
	// 卓易市场渠道: 180
	public final static short Channel_ZhuoYiShiChang = 180;

	// 三星渠道: 181
	public final static short Channel_Samsung = 181;
	
	// JJ_JingJi 渠道: 182
	public final static short Channel_JJ_JingJi = 182;
	
	// 中兴九歌渠道: 183
	public final static short Channel_ZhongXingJiuGe = 183;
	
	// 苏州满屏渠道: 184
	public final static short Channel_SuZhouManPin = 184;

	// 电信微米渠道: 185
	public final static short Channel_DianXinWeiMi = 185;

	// 上海一玩渠道: 186
	public final static short Channel_ShangHaiYiWan = 186;

	// 小辣椒渠道: 187
	public final static short Channel_XiaoLaJiao = 187;
	
	// LuoKuang: 190
	public final static short Channel_LuoKuang = 190;
	
	// 百度渠道
	public final static short Channel_BaiDu_ShouJiZhuShou = 191;
	/**
	 * 191 to 193 form another contiguous group.
	 */
	public final static short Channel_BaiDu_91 = 192;
	public final static short Channel_BaiDu_TieBa = 193;
	
	// 多维移动渠道
	public final static short Channel_DuoWeiMobile = 194;
	
	// 鲜虾平台渠道
	public final static short Channel_XianXia = 195;
	
	// Nubia渠道
	public final static short Channel_Nubia = 196;
	
	// 朋友玩渠道:
	public final static short Channel_PengYouWan = 197;
	
	// UT渠道:200-202
	public final static short Channel_UT1 = 200;
	/**
	 * 200 to 202 are declared before 199, which comes after them in source but not in value.
	 */
	public final static short Channel_UT2 = 201;
	public final static short Channel_UT3 = 202;
	
	// 海鑫渠道
	public final static short Channel_HaiXin = 199;
	
	/**
	 * Ids from 401 up form a separate block above the 301 to 303 range; 408 to 410 continue it
	 * without a gap.
	 */
	public static final short Channel_songge = 401;
	public static final short Channel_mgc = 402;
	public static final short Channel_tongchang = 403;
	public static final short Channel_jssg = 404;//极速三国；
	public static final short Channel_zhangting = 405;
	public static final short Channel_feituo = 406;
	public static final short Channel_tuowei = 407;
	
	public static final short Channel_YunYiSheng = 408;
	public static final short Channel_FengDeYi = 409;
	/*星穗技益*/
	public static final short Channel_XingSuiJiYi = 410;
	/**
	 * 301 to 303 sit between the 97 to 202 range and the 401 block, though they are declared last.
	 */
	public static final short Channel_ZT1 = 301;
	
	public static final short Channel_ZT2 = 302;
	
	public static final short Channel_ZT3 = 303;

}
