/*
 * Provides the fixed code-and-label option sets used by the app's insurance forms. These cover
 * policyholder and ID document types, subsidy sources and kinds, sales channels, plot and
 * irrigation kinds, damage causes, livestock and poultry risk codes, pig health and breed, yes/no
 * and similar choices. Each set is built once in the static initializer as a list of KeyValue
 * objects, except natureType, which maps a code to multi-line instruction text. Each set is stored
 * in a static final field and returned by a getter of the same name. The only dependency between
 * sets is that AddDsType is assembled from XiaoJiaQinRisk, so that set must be built first.
 */
package com.dalverio.base.model;

import com.blankj.utilcode.util.f_2;

import java.util.List;
import java.util.Map;

import app.camera.MapUtils;

import maps.VerifyDetailActivityCallbackLambda;

/**
 * The class has no instance members. Every getter returns its field's reference directly, so all
 * callers share one object per option set for the life of the process.
 */
public final class KeyValueKt {
   private static final List<KeyValue> AddDsType;
   private static final List<KeyValue> DuoPiCiRisk;
   private static final List<KeyValue> CalnovexRisk;
   private static final List<KeyValue> LoanDesc;
   private static final List<KeyValue> PatrolTypeData;
   private static final List<KeyValue> PigHealthData;
   private static final List<KeyValue> PigKindData;
   private static final List<KeyValue> TBLXData;
   private static final List<KeyValue> VerifyVideoType;
   private static final List<KeyValue> XiaoJiaQinRisk;
   private static final List<KeyValue> YearData;
   private static final List<KeyValue> YesNoData;
   private static final List<KeyValue> appIdAndLeaderType;
   private static final List<KeyValue> appIdType;
   private static final List<KeyValue> appType;
   private static final List<KeyValue> bigRiskData;
   private static final List<KeyValue> blockType;
   private static final List<KeyValue> businessAndPolicyType;
   private static final List<KeyValue> damageReasons;
   private static final List<KeyValue> irrigateType;
   private static final List<KeyValue> leaderType;
   /**
    * natureType is the only set kept as a map from a code to text rather than as a list of
    * KeyValue entries.
    */
   private static final Map<String, String> natureType;
   private static final List<KeyValue> sourceOfBusinessType;
   private static final List<KeyValue> subsidyType;
   private static final List<KeyValue> subsidyWay;

   static {
      // Here an individual policyholder is coded "2" and a collective or legal-entity policyholder
      // "1". That is the reverse of appType below, where "1" means individual, so the two lists
      // cannot share a code mapping.
      TBLXData = f_2.p(new KeyValue[]{new KeyValue("2", "个人投保", null, false, false, 28, null), new KeyValue("1", "集体或法人投保", null, false, false, 28, null)});
      // Each label is the code, a hyphen and the name, and the third argument repeats the bare
      // name; for example, "31" carries "31-种植险" and "种植险". Most other lists pass null in that
      // position.
      bigRiskData = f_2.p(new KeyValue[]{new KeyValue("31", "31-种植险", "种植险", false, false, 24, null), new KeyValue("32", "32-养殖险", "养殖险", false, false, 24, null), new KeyValue("35", "35-林业险", "林业险", false, false, 24, null)});
      // Holds the same eight entries as appIdType's six personal document codes followed by
      // leaderType's two organization codes "71" and "75", in that order. It is built as its own
      // list, so an edit to either of those lists must be repeated here.
      appIdAndLeaderType = f_2.p(new KeyValue[]{new KeyValue("01", "身份证/户口簿", null, false, false, 28, null), new KeyValue("03", "护照", null, false, false, 28, null), new KeyValue("04", "军官证", null, false, false, 28, null), new KeyValue("05", "驾驶执照", null, false, false, 28, null), new KeyValue("06", "返乡证", null, false, false, 28, null), new KeyValue("71", "组织机构代码证", null, false, false, 28, null), new KeyValue("75", "社会信用代码", null, false, false, 28, null), new KeyValue("99", "其它", null, false, false, 28, null)});
      appType = f_2.p(new KeyValue[]{new KeyValue("1", "个人", null, false, false, 28, null), new KeyValue("2", "单位", null, false, false, 28, null)});
      appIdType = f_2.p(new KeyValue[]{new KeyValue("01", "身份证/户口簿", null, false, false, 28, null), new KeyValue("03", "护照", null, false, false, 28, null), new KeyValue("04", "军官证", null, false, false, 28, null), new KeyValue("05", "驾驶执照", null, false, false, 28, null), new KeyValue("06", "返乡证", null, false, false, 28, null), new KeyValue("99", "其它", null, false, false, 28, null)});
      leaderType = f_2.p(new KeyValue[]{new KeyValue("71", "组织机构代码证", null, false, false, 28, null), new KeyValue("75", "社会信用代码", null, false, false, 28, null)});
      // The codes run from "03" to "07", with "07" as the catch-all entry.
      subsidyWay = f_2.p(new KeyValue[]{new KeyValue("03", "中央财政", null, false, false, 28, null), new KeyValue("04", "省级财政", null, false, false, 28, null), new KeyValue("05", "地市级财政", null, false, false, 28, null), new KeyValue("06", "县区级财政", null, false, false, 28, null), new KeyValue("07", "其他", null, false, false, 28, null)});
      subsidyType = f_2.p(new KeyValue[]{new KeyValue("01", "比例补贴", null, false, false, 28, null), new KeyValue("02", "非比例补贴", null, false, false, 28, null)});
      // Only keys "1", "2", "3" and "9" have text, so a lookup with any other code, such as "4",
      // finds no entry. Key "1" directs an on-site survey, "2" a video link through the app and a
      // WeChat mini program, "3" entry by the claimant in the mini program, and "9" remote
      // confirmation through a link shared by SMS or WeChat. The numbered steps are separated by
      // "\n", so whatever shows this text must keep line breaks.
      natureType = VerifyDetailActivityCallbackLambda.mapOf(MapUtils.pairOf("1", "1、请前往出险地点进行现场查勘"), MapUtils.pairOf("2", "1、确保出险人手机网络畅通\n2、引导用户打开微信小程序\n3、进入案件后通过APP视频连线出险人\n4、查勘完成后提交出险人确认\n5、查勘员签字后提交理赔"), MapUtils.pairOf("3", "1、联系出险人使用微信小程序信息录入\n2、出险人提交后,查勘员确认提交到理赔"), MapUtils.pairOf("9", "1、请联系出险人获知相关损失信息\n2、通过APP填写相关信息\n3、通过短信或微信分享出险人链接进行远程互助拍照签字确认"));
      businessAndPolicyType = f_2.p(new KeyValue[]{new KeyValue("00", "商业性", null, false, false, 28, null), new KeyValue("01", "中央政策性", null, false, false, 28, null), new KeyValue("02", "地方政策性", null, false, false, 28, null), new KeyValue("03", "中央政策性（以奖代补)", null, false, false, 28, null)});
      // The list has 32 entries: 20 letter-prefixed codes ("A00" to "F00") followed by 12 numeric
      // codes ("0" to "11"). The third argument is a boolean that is true on the agent, broker,
      // bank and post entries. The fourth is true only in the numeric group. Labels repeat, for
      // example "其它兼业代理" under both "D40" and "3", so entries must be matched by code, not by
      // label.
      sourceOfBusinessType = f_2.p(new KeyValue[]{new KeyValue("A00", "直接销售", false, false, false, 16, null), new KeyValue("A01", "门店销售", false, false, false, 16, null), new KeyValue("A10", "互联网普通直销", false, false, false, 16, null), new KeyValue("A11", "互联网合作直销", false, false, false, 16, null), new KeyValue("A20", "新渠道直销", false, false, false, 16, null), new KeyValue("B00", "传统个代", true, false, false, 16, null), new KeyValue("B10", "互联网个代", true, false, false, 16, null), new KeyValue("C00", "传统专代", true, false, false, 16, null), new KeyValue("C10", "互联网专代", true, false, false, 16, null), new KeyValue("D00", "汽车经销商", true, false, false, 16, null), new KeyValue("D01", "汽车修理厂", true, false, false, 16, null), new KeyValue("D10", "银行", true, false, false, 16, null), new KeyValue("D11", "邮政", true, false, false, 16, null), new KeyValue("D20", "综合拓展销售", true, false, false, 16, null), new KeyValue("D21", "交叉销售", true, false, false, 16, null), new KeyValue("D30", "互联网兼代", true, false, false, 16, null), new KeyValue("D40", "其它兼业代理", true, false, false, 16, null), new KeyValue("E00", "传统经纪", true, false, false, 16, null), new KeyValue("E10", "互联网经纪", true, false, false, 16, null), new KeyValue("F00", "其他渠道", false, false, false, 16, null), new KeyValue("0", "直接业务", false, true, false, 16, null), new KeyValue("1", "个人代理", true, true, false, 16, null), new KeyValue("2", "专业代理", true, true, false, 16, null), new KeyValue("3", "其它兼业代理", true, true, false, 16, null), new KeyValue("4", "境内经纪业务", true, true, false, 16, null), new KeyValue("5", "境外经纪业务", true, true, false, 16, null), new KeyValue("6", "客户直销", false, true, false, 16, null), new KeyValue("7", "柜台业务", false, true, false, 16, null), new KeyValue("8", "网上业务", false, true, false, 16, null), new KeyValue("9", "其他", false, true, false, 16, null), new KeyValue("10", "银行邮政兼业代理", true, true, false, 16, null), new KeyValue("11", "电话销售", false, true, false, 16, null)});
      blockType = f_2.p(new KeyValue[]{new KeyValue("1", "坡地", null, false, false, 28, null), new KeyValue("2", "洼地", null, false, false, 28, null), new KeyValue("3", "平地", null, false, false, 28, null), new KeyValue("4", "其它", null, false, false, 28, null)});
      // The 13 codes are "n" plus three digits and are not in numeric order. There are two
      // distinct flood entries, "n113" and "n430", the second excluding government flood storage.
      damageReasons = f_2.p(new KeyValue[]{new KeyValue("n344", "旱灾", null, false, false, 28, null), new KeyValue("n343", "风灾", null, false, false, 28, null), new KeyValue("n013", "暴雨", null, false, false, 28, null), new KeyValue("n005", "雹灾", null, false, false, 28, null), new KeyValue("n066", "地震", null, false, false, 28, null), new KeyValue("n113", "洪水", null, false, false, 28, null), new KeyValue("n147", "泥石流", null, false, false, 28, null), new KeyValue("n304", "冻灾", null, false, false, 28, null), new KeyValue("n345", "病虫害", null, false, false, 28, null), new KeyValue("n342", "内涝", null, false, false, 28, null), new KeyValue("n409", "山体滑坡", null, false, false, 28, null), new KeyValue("n430", "洪水（政府行蓄洪除外）", null, false, false, 28, null), new KeyValue("n720", "病虫草鼠害", null, false, false, 28, null)});
      irrigateType = f_2.p(new KeyValue[]{new KeyValue("1", "水浇地", null, false, false, 28, null), new KeyValue("2", "旱地", null, false, false, 28, null), new KeyValue("3", "水田", null, false, false, 28, null), new KeyValue("4", "其它", null, false, false, 28, null)});
      // "1" means yes and "0" means no, with yes listed first.
      YesNoData = f_2.p(new KeyValue[]{new KeyValue("1", "是", null, false, false, 28, null), new KeyValue("0", "否", null, false, false, 28, null)});
      PatrolTypeData = f_2.p(new KeyValue[]{new KeyValue("0", "常规巡检", null, false, false, 28, null), new KeyValue("1", "故障巡检", null, false, false, 28, null)});
      // The codes rise as health worsens, from "0" for healthy to "4" for very poor.
      PigHealthData = f_2.p(new KeyValue[]{new KeyValue("0", "健康", null, false, false, 28, null), new KeyValue("1", "良好", null, false, false, 28, null), new KeyValue("2", "一般", null, false, false, 28, null), new KeyValue("3", "较差", null, false, false, 28, null), new KeyValue("4", "极差", null, false, false, 28, null)});
      PigKindData = f_2.p(new KeyValue[]{new KeyValue("0", "哈尔滨白猪", null, false, false, 28, null), new KeyValue("1", "新淮猪", null, false, false, 28, null), new KeyValue("2", "沂蒙黑猪", null, false, false, 28, null), new KeyValue("3", "三江白猪", null, false, false, 28, null), new KeyValue("4", "北京黑猪", null, false, false, 28, null), new KeyValue("5", "湖北白猪", null, false, false, 28, null)});
      // The codes "0" and "1" label year strings, so a stored code is a position in this list and
      // must not be read as the year itself.
      YearData = f_2.p(new KeyValue[]{new KeyValue("0", "2020", null, false, false, 28, null), new KeyValue("1", "2021", null, false, false, 28, null)});
      VerifyVideoType = f_2.p(new KeyValue[]{new KeyValue("1", "现场验标", null, false, false, 28, null), new KeyValue("2", "视频验标", null, false, false, 28, null), new KeyValue("3", "自助验标", null, false, false, 28, null)});
      // The 35 entries use the same code-hyphen-name labels as bigRiskData and are not sorted by
      // code. Codes "3217", "3218" and "3245" also appear in XiaoJiaQinRisk with labels that lack
      // the code prefix, so the same code shows different text depending on the list used.
      CalnovexRisk = f_2.p(new KeyValue[]{new KeyValue("3261", "3261-林麝养殖保险", null, false, false, 28, null), new KeyValue("3211", "3211-育肥种牛养殖保险", null, false, false, 28, null), new KeyValue("3221", "3221-牦牛养殖保险", null, false, false, 28, null), new KeyValue("3222", "3222-改良牦牛养殖保险", null, false, false, 28, null), new KeyValue("3209", "3209-繁育母牛养殖保险", null, false, false, 28, null), new KeyValue("3208", "3208-育肥肉牛养殖保险", null, false, false, 28, null), new KeyValue("3219", "3219-延边黄牛养殖保险", null, false, false, 28, null), new KeyValue("3227", "3227-商业性肉牛养殖保险", null, false, false, 28, null), new KeyValue("3226", "3226-肉牛基础母牛养殖保险", null, false, false, 28, null), new KeyValue("3202", "3202-奶牛养殖保险", null, false, false, 28, null), new KeyValue("3256", "3256-驴养殖保险", null, false, false, 28, null), new KeyValue("3271", "3271-肉牛养殖保险", null, false, false, 28, null), new KeyValue("3265", "3265-饲养牛养殖保险", null, false, false, 28, null), new KeyValue("3280", "3280-奶牛养殖保险附加商业性成本补充保险", null, false, false, 28, null), new KeyValue("3201", "3201-育肥猪养殖保险", null, false, false, 28, null), new KeyValue("3206", "3206-仔猪养殖保险", null, false, false, 28, null), new KeyValue("3207", "3207-种公猪养殖保险", null, false, false, 28, null), new KeyValue("3217", "3217-肉兔养殖保险", null, false, false, 28, null), new KeyValue("3218", "3218-能繁母兔养殖保险", null, false, false, 28, null), new KeyValue("3220", "3220-能繁母猪养殖保险", null, false, false, 28, null), new KeyValue("3223", "3223-能繁母羊养殖保险", null, false, false, 28, null), new KeyValue("3224", "3224-育肥肉羊养殖保险", null, false, false, 28, null), new KeyValue("3225", "3225-种公羊养殖保险", null, false, false, 28, null), new KeyValue("3241", "3241-黑山羊商品羊养殖保险", null, false, false, 28, null), new KeyValue("3242", "3242-黑山羊经产母羊养殖保险", null, false, false, 28, null), new KeyValue("3245", "3245-兔养殖保险", null, false, false, 28, null), new KeyValue("3248", "3248-藏系羊养殖保险", null, false, false, 28, null), new KeyValue("3249", "3249-基础母羊养殖保险", null, false, false, 28, null), new KeyValue("3257", "3257-羊养殖保险", null, false, false, 28, null), new KeyValue("3266", "3266-育肥猪养殖保险附加商业性成本补充保险", null, false, false, 28, null), new KeyValue("3268", "3268-商业性能繁母猪养殖保险", null, false, false, 28, null), new KeyValue("3269", "3269-非洲猪瘟捕杀补偿保险", null, false, false, 28, null), new KeyValue("3270", "3270-奶山羊养殖保险", null, false, false, 28, null), new KeyValue("3276", "3276-绒山羊养殖保险", null, false, false, 28, null), new KeyValue("3279", "3279-能繁母猪养殖保险附加地方财政成本补充保险", null, false, false, 28, null)});
      // Only three codes appear here. "3204" and "3212" also appear in XiaoJiaQinRisk with
      // identical labels, while "3210" (aquaculture) appears only in this list.
      DuoPiCiRisk = f_2.p(new KeyValue[]{new KeyValue("3204", "肉鸡养殖保险", null, false, false, 28, null), new KeyValue("3210", "水产养殖保险", null, false, false, 28, null), new KeyValue("3212", "蛋鸡养殖保险", null, false, false, 28, null)});
      // The 16 entries use plain names without the code prefix. This assignment must stay above
      // the statement that builds AddDsType, which reads this field.
      XiaoJiaQinRisk = f_2.p(new KeyValue[]{new KeyValue("3204", "肉鸡养殖保险", null, false, false, 28, null), new KeyValue("3212", "蛋鸡养殖保险", null, false, false, 28, null), new KeyValue("3213", "种鸡养殖保险", null, false, false, 28, null), new KeyValue("3214", "肉鸭养殖保险", null, false, false, 28, null), new KeyValue("3215", "蛋鸭养殖保险", null, false, false, 28, null), new KeyValue("3216", "种鸭养殖保险", null, false, false, 28, null), new KeyValue("3217", "肉兔养殖保险", null, false, false, 28, null), new KeyValue("3218", "能繁母兔养殖保险", null, false, false, 28, null), new KeyValue("3246", "肉鹅养殖保险", null, false, false, 28, null), new KeyValue("3247", "蛋鹅养殖保险", null, false, false, 28, null), new KeyValue("3260", "白鹅养殖保险", null, false, false, 28, null), new KeyValue("3244", "鹅养殖保险", null, false, false, 28, null), new KeyValue("3243", "野鸡养殖保险", null, false, false, 28, null), new KeyValue("3245", "兔养殖保险", null, false, false, 28, null), new KeyValue("3274", "种鹅养殖保险", null, false, false, 28, null), new KeyValue("3278", "蛋鹌鹑养殖保险", null, false, false, 28, null)});
      // mutable list so the small-poultry risks can be appended after the fattening pig entry
      List list = f_2.q(new KeyValue[]{new KeyValue("3201", "育肥猪", null, false, false, 28, null)});
      // Reads XiaoJiaQinRisk through its getter, which only works because that field was assigned
      // just above. Moving this statement earlier would pass null to addAll and throw a
      // NullPointerException, failing class initialization. The result has 17 entries: "3201"
      // first, then the 16 poultry and rabbit entries in their original order. addAll copies the
      // element references as they stand at this moment.
      list.addAll(getXiaoJiaQinRisk());
      AddDsType = list;
      LoanDesc = f_2.p(new KeyValue[]{new KeyValue("0", "农业生产服务的个体私营经营", null, false, false, 28, null), new KeyValue("1", "农田水利基本建设", null, false, false, 28, null), new KeyValue("2", "农机具购买", null, false, false, 28, null), new KeyValue("3", "种植业、养殖业等农业生产费用贷款", null, false, false, 28, null), new KeyValue("4", "其它", null, false, false, 28, null)});
   }

   /**
    * Returns the list built in the static block, not a copy, so any change made through the
    * returned list is seen by every later caller. The same holds for each getter below.
    */
   public static final List<KeyValue> getAddDsType() {
      return AddDsType;
   }

   public static final List<KeyValue> getAppIdAndLeaderType() {
      return appIdAndLeaderType;
   }

   public static final List<KeyValue> getAppIdType() {
      return appIdType;
   }

   public static final List<KeyValue> getAppType() {
      return appType;
   }

   public static final List<KeyValue> getBigRiskData() {
      return bigRiskData;
   }

   public static final List<KeyValue> getBlockType() {
      return blockType;
   }

   public static final List<KeyValue> getBusinessAndPolicyType() {
      return businessAndPolicyType;
   }

   public static final List<KeyValue> getDamageReasons() {
      return damageReasons;
   }

   public static final List<KeyValue> getDuoPiCiRisk() {
      return DuoPiCiRisk;
   }

   public static final List<KeyValue> getCalnovexRisk() {
      return CalnovexRisk;
   }

   public static final List<KeyValue> getIrrigateType() {
      return irrigateType;
   }

   public static final List<KeyValue> getLeaderType() {
      return leaderType;
   }

   public static final List<KeyValue> getLoanDesc() {
      return LoanDesc;
   }

   /**
    * Returns the shared code-to-instruction map. A caller holding a code outside "1", "2", "3" and
    * "9" must handle finding no text.
    */
   public static final Map<String, String> getNatureType() {
      return natureType;
   }

   public static final List<KeyValue> getPatrolTypeData() {
      return PatrolTypeData;
   }

   public static final List<KeyValue> getPigHealthData() {
      return PigHealthData;
   }

   public static final List<KeyValue> getPigKindData() {
      return PigKindData;
   }

   /**
    * Callers filtering channels by the boolean arguments rely on the flag layout above, so a new
    * entry must set both flags consistently with its group.
    */
   public static final List<KeyValue> getSourceOfBusinessType() {
      return sourceOfBusinessType;
   }

   public static final List<KeyValue> getSubsidyType() {
      return subsidyType;
   }

   public static final List<KeyValue> getSubsidyWay() {
      return subsidyWay;
   }

   public static final List<KeyValue> getTBLXData() {
      return TBLXData;
   }

   public static final List<KeyValue> getVerifyVideoType() {
      return VerifyVideoType;
   }

   /**
    * Besides callers of this getter, the static initializer also reads it to build AddDsType.
    * Entries later added to or removed from this list do not appear in AddDsType, because that
    * list was filled from a copy of the references at load time.
    */
   public static final List<KeyValue> getXiaoJiaQinRisk() {
      return XiaoJiaQinRisk;
   }

   public static final List<KeyValue> getYearData() {
      return YearData;
   }

   /**
    * The same shared list is returned on every call, so it must not be reordered in place if
    * callers rely on yes appearing before no.
    */
   public static final List<KeyValue> getYesNoData() {
      return YesNoData;
   }
}
