/*
 * Maps a numeric partner id to a string in fully qualified class-name form and, along the way,
 * pushes that id's feature flags into the object returned by FuctionManager.getFuctionManager().
 * Each listed id sets className to a sub-package and class suffix, most cases also call setValue
 * with six booleans, and case 4 additionally calls setShareSdk(true). The returned string is
 * always the prefix com.android.splus.sdk. followed by that suffix. Because the flags are written
 * during the lookup, they reflect an id only after getClassPackName has run for it, and ids whose
 * case calls no setter leave whatever the manager already held.
 */
package com.android.splus.sdk.apiinterface;

public class ClassConstants {

	/**
	 * Returns com.android.splus.sdk. plus the suffix chosen for partnerId: for example 3 gives
	 * com.android.splus.sdk._uc._UC and 24 gives com.android.splus.sdk._bd._BD. An id with no
	 * case, such as 1 or 7, keeps the empty className and yields just com.android.splus.sdk. with
	 * a trailing dot. The method keeps no state of its own, and every lasting effect goes through
	 * the FuctionManager calls.
	 */
	public static String getClassPackName(int partnerId) {

		// Starts empty so that the default branch and unlisted ids produce only the package
		// prefix.
		String className = "";

		// Ids are sparse, with gaps such as 1, 7, 11 to 14 and 18 to 20, and run up to 66666.
		// Inside a case the className assignment and the setValue call appear in either order with
		// the same effect, since neither depends on the other.
		switch (partnerId) {
		case 0:
			// Ids 0 and 2 pass true for all six flags.
			className = "_test._Test";
			FuctionManager.getFuctionManager().setValue(true, true, true, true,
					true, true);
			break;
		case 2:
			className = "_91._91";
			FuctionManager.getFuctionManager().setValue(true, true, true, true,
					true, true);
			break;
		case 3:
			// Flag pattern true, true, false, true, false, true: only the third and fifth
			// arguments are off.
			className = "_uc._UC";
			FuctionManager.getFuctionManager().setValue(true, true, false,
					true, false, true);
			break;
		case 4:
			// Id 4 is the only case that also calls setShareSdk(true); its six flags are false,
			// true, true, false, false, true.
			className = "_360._360";
			FuctionManager.getFuctionManager().setValue(false, true, true,
					false, false, true);
			FuctionManager.getFuctionManager().setShareSdk(true);
			break;
		case 5:
			// Ids 5, 9, 39, 333 and 336 set only className and call no setter, so the manager
			// keeps the flags from whatever call came before.
			className = "_dl._DL";
			break;
		case 6:
			// All-false pattern, shared by many later ids such as 15, 17, 22, 32 and 41.
			className = "_xiaomi._XIAOMI";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			break;
		case 8:
			// Only the fourth flag is true; the same pattern recurs for 24, 27, 34, 43, 53, 88,
			// 90, 118 and 122.
			className = "_gfan._GFAN";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			break;
		case 9:
			className = "_oppo._OPPO";
			break;
		case 10:
			// Only the third flag is true, the pattern also used by 16, 23, 31, 33, 42, 48, 51 and
			// 79.
			className = "_wdj._WDJ";
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			break;
		case 15:
			className = "_huawei._HUAWEI";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			break;
		case 16:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			className = "_tencent._Tencent";
			break;
		case 17:
			className = "_lenovo._LENOVO";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			break;
		case 21:
			// Only the fifth flag is true for id 21.
			className = "_kk._KK";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, true, false);
			break;
		case 22:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_mz._MZ";
			break;
		case 23:
			className = "_vivo._VIVO";
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			break;
		case 24:
			className = "_bd._BD";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			break;
		case 25:
			className = "_yiwan._YIWAN";
			// Id 25 sets the first, third and sixth flags and clears the rest.
			FuctionManager.getFuctionManager().setValue(true, false, true,
					false, false, true);
			break;
		case 26:
			className = "_ouwan._OUWAN";
			FuctionManager.getFuctionManager().setValue(true, false, true,
					true, false, false);
			break;
		case 27:
			className = "_mzw._MZWan";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			break;
		case 30:
			// First and fourth flags true, the same as ids 40, 129 and 131.
			className = "_az._AZ";
			FuctionManager.getFuctionManager().setValue(true, false, false,
					true, false, false);
			break;
		case 31:
			className = "_kp._KP";
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			break;
		case 32:
			className = "_jingli._JingLi";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			break;
		case 33:
			className = "_egame._EGame";
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			break;
		case 34:
			className = "_bykr._BYKR";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			break;
		case 35:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, true);
			className = "_aiqiyi._Aiqiyi";
			break;
		case 36:
			className = "_pptv._PPTV";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, true);
			break;
		case 37:
			// First, fourth and sixth flags true, matching ids 104 and 127.
			FuctionManager.getFuctionManager().setValue(true, false, false,
					true, false, true);
			className = "_37wan._37Wan";
			break;
		case 39:
			className = "_3g._3GGame";
			break;
		case 40:
			// Shares the _mmy sub-package with id 129, which names a different class, _MMY, but
			// passes the same six flags.
			className = "_mmy._MMYGame";
			FuctionManager.getFuctionManager().setValue(true, false, false,
					true, false, false);
			break;
		case 41:
			className = "_feiliu._FeiLiu";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			break;
		case 42:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			className = "_jolo._JOLO";
			break;
		case 43:
			className = "_mshop._MShop";
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			break;
		case 44:
			// Third and sixth flags true, the same pattern as 35, 58, 83, 93, 102 and 151.
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, true);
			className = "_g4399._G4399";
			break;
		case 45:
			// Id 45 turns on the first, third, fifth and sixth flags and leaves the second and
			// fourth off.
			FuctionManager.getFuctionManager().setValue(true, false, true,
					false, true, true);
			className = "_sougou._Sougou";
			break;
		case 46:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_bf._BF";
			break;
		case 47:
			// Third and fourth flags true, matching ids 70 and 132.
			FuctionManager.getFuctionManager().setValue(false, false, true,
					true, false, false);
			className = "_unipay._UniPay";
			break;
		case 48:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			className = "_mm._MM";
			break;
		case 50:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			// The string _r2._R2 is returned for both 50 and 98, and both pass all-false flags, so
			// the two ids give the same result and the same manager state.
			className = "_r2._R2";
			break;
		case 51:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			className = "_xy._XY";
			break;
		case 53:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			className = "_sina._Sina";
			break;
		case 54:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, true);
			className = "_you49._You49";
			break;
		case 55:
			// All flags true except the sixth.
			FuctionManager.getFuctionManager().setValue(true, true, true, true,
					true, false);
			className = "_tbt._TBT";
			break;
		case 56:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, true, true);
			className = "_yk._YK";
			break;
		case 58:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, true);
			// The string _tw._TW is returned for 58, 93 and 151, each with the same flags.
			className = "_tw._TW";
			break;
		case 59:
			// Only the first flag is true, as for id 63.
			FuctionManager.getFuctionManager().setValue(true, false, false,
					false, false, false);
			className = "_yaya._YAYA";
			break;
		case 60:
			// Fifth and sixth flags true, matching ids 76 and 81.
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, true, true);
			className = "_lewan._LeWan";
			break;
		case 61:
			// Fourth and sixth flags true, the same as ids 36 and 87.
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, true);
			className = "_suning._SuNing";
			break;
		case 62:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_atm._ATM";
			break;
		case 63:
			FuctionManager.getFuctionManager().setValue(true, false, false,
					false, false, false);
			className = "_yyh._YYH";
			break;
		case 65:
			// Fourth and fifth flags true, the rest off.
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, true, false);
			className = "_shoumeng._ShouMeng";
			break;
		case 67:
			FuctionManager.getFuctionManager().setValue(true, false, false,
					false, true, false);
			// The string _kw._KW is also returned for id 71, but 67 sets the first and fifth flags
			// while 71 passes all false. The returned string is the same either way, but the flags
			// left in the manager depend on which id was used.
			className = "_kw._KW";
			break;
		case 68:
			// Third and fifth flags true, the same as id 80.
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, true, false);
			className = "_ld._Ld";
			break;
		case 70:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					true, false, false);
			className = "_yl._YL";
			break;
		case 71:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_kw._KW";
			break;
		case 76:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, true, true);
			className = "_nmb._NMB";
			break;
		case 79:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, false);
			className = "_zy._ZY";
			break;
		case 80:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, true, false);
			className = "_ls._LS";
			break;
		case 81:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, true, true);
			className = "_cb._CB";
			break;
		case 83:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, true);
			className = "_efunfun._Efunfun";
			break;
		case 85:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_yw._YW";
			break;
		case 87:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, true);
			className = "_yyGame._YYGame";
			break;
		case 88:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			className = "_yyPC._YYPC";
			break;
		case 89:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_ddWan._DDWan";
			break;
		case 90:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			className = "_hiBOX._HiBOX";
			break;
		case 91:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_wYW._WYW";
			break;
		case 93:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, true);
			className = "_tw._TW";
			break;
		case 96:
			// First, third, fourth and sixth flags true, the same set used by id 105.
			FuctionManager.getFuctionManager().setValue(true, false, true,
					true, false, true);
			className = "_ldmb._LdMB";
			break;
		case 97:
			// Only the first two flags are off.
			FuctionManager.getFuctionManager().setValue(false, false, true,
					true, true, true);
			className = "_jsy._JSY";
			break;
		case 98:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_r2._R2";
			break;
		case 102:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, true);
			className = "_lhh._LHH";
			break;
		case 103:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_guopan._XX";
			break;
		case 104:
			FuctionManager.getFuctionManager().setValue(true, false, false,
					true, false, true);
			className = "_itools._ITOOLS";
			break;
		case 105:
			className = "_splussdk._SplusSdk";
			FuctionManager.getFuctionManager().setValue(true, false, true,
					true, false, true);
			break;
		case 106:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_anfeng._ANFENG";
			break;
		case 111:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_caohua._CAOHUA";
			break;
		case 112:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_cc._CC";
			break;
		case 113:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_lvanclub._LvanClub";
			break;
		case 114:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_xyouxiqun._XYOUXIQUN";
			break;
		case 115:
			// First and fifth flags true, matching id 67.
			FuctionManager.getFuctionManager().setValue(true, false, false,
					false, true, false);
			className = "_pj._PJ";
			break;
		case 116:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_kaopu._KAOPU";
			break;
		case 117:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_mgwan._MGWAN";
			break;
		case 118:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			className = "_kdbus._KDBUS";
			break;
		case 119:
			// First and sixth flags true, the rest off.
			FuctionManager.getFuctionManager().setValue(true, false, false,
					false, false, true);
			className = "_kugo._KUGO";
			break;
		case 120:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, true);
			className = "_lffan._LFFAN";
			break;
		case 121:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_lw._LW";
			break;
		case 122:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					true, false, false);
			className = "_yumi._YUMI";
			break;
		case 123:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_huli._HULI";
			break;
		case 125:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_jugame._JUGAME";
			break;
		case 127:
			FuctionManager.getFuctionManager().setValue(true, false, false,
					true, false, true);
			className = "_ql._QL";
			break;
		case 128:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_qk._QK";
			break;
		case 129:
			FuctionManager.getFuctionManager().setValue(true, false, false,
					true, false, false);
			className = "_mmy._MMY";
			break;
		case 130:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_aimei._AIMEI";
			break;
		case 131:
			FuctionManager.getFuctionManager().setValue(true, false, false,
					true, false, false);
			className = "_forgame._ForGame";
			break;
		case 132:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					true, false, false);
			className = "_ff._FF";
			break;
		case 134:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_s7273._S7273";
			break;
		case 135:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_asyx._ASYX";
			break;
		case 138:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, true);
			className = "_lb._LB";
			break;
		case 139:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, true);
			className = "_moping._MOPING";
			break;
		case 140:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_eagame._EAGame";
			break;
		case 146:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_qy._QY";
			break;
		case 147:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_jm._JM";
			break;
		case 148:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_nd._ND";
			break;
		case 149:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_yaowan._YAOWAN";
			break;
		case 150:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_qitianledi._QITIANLEDI";
			break;
		case 151:
			FuctionManager.getFuctionManager().setValue(false, false, true,
					false, false, true);
			className = "_tw._TW";
			break;
		case 154:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_baoruan._BAORUAN";
			break;
		case 156:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_douwan._DOUWAN";
			break;
		case 157:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_benshouji._BENSHOUJI";
			break;
		case 162:
			 // Cases 162, 163 and 164, and likewise 9999 and 66666 further down, are written on
			 // single lines but pass all-false flags like the multi-line cases.
			 FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			 className = "_shenqi._SHENQI";
			break;
		case 163:
			 FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			 className = "_youleyuan._YOULEYUAN";
			break;
		case 164:
			 FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
			 className = "_dianyou._DIANYOU";
			break;
		case 333:
			className = "_yy._YY";
			break;
		case 336:
			className = "_jinshan._JinShan";
			break;

		case 1111:
			// Only the sixth flag is true, the same as ids 54, 120, 138 and 139.
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, true);
			className = "_caike._CAIKE";
			break;
		case 1291:
			FuctionManager.getFuctionManager().setValue(false, false, false,
					false, false, false);
			className = "_xunlei._XUNLEI";

			break;

		case 9999:
		 FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		 className = "_kuaiwan._KUAIWAN";
			break;
		case 66666:
		 FuctionManager.getFuctionManager().setValue(false, false, false, false, false, false);
		 className = "_kuaifa._KUAIFA";
	  		break;
		// Any other id, including negative values, leaves className empty and calls no setter.
		default:

			break;
		}
		// Logs the computed name under the tag test, built with the same concatenation as the
		// returned value.
		SDKLog.d("test", "className:com.android.splus.sdk." + className);
		return "com.android.splus.sdk." + className;
	}
}
