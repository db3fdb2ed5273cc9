/*
 * Builds per-year holiday tables for a calendar view, in two independent forms. init(year) clears
 * two shared static maps and, when Global.country is "ML", fills them with a label and a color for
 * each listed 1-based day of the year; get and getColor then read them by that day number.
 * initHolidayVector(year, month, vector) instead clears a caller's vector and fills it with
 * day-of-month numbers for one month, without touching the maps or curYear. Both dispatchers load
 * the 2018 data for every year other than 2015, 2016 and 2017. Because the maps are static, each
 * init call replaces what the previous call loaded, for every reader.
 */
package com.app.MLCalendarOnlyChinese;

import java.util.HashMap;
import java.util.Vector;

/**
 * All members are static, so every caller shares one pair of maps and one curYear; there is no
 * per-instance state.
 */
public class HolidayList {

	/**
	 * Label per day of the year, keyed from 1 (key 1 is January 1 in every table); each value is
	 * whatever Util.selLang returns for the three label variants it receives. The contents belong
	 * to the year last passed to init.
	 */
	static public HashMap<Integer, String> vHolidayList = new HashMap<Integer, String>();
	/**
	 * Color per day, with the same keys as vHolidayList: every put into vHolidayList in this class
	 * is paired with a put of the same key here, so after init both maps hold the same key set. In
	 * the tables, 0xFF5F6AFE goes with the entries labelled "(non-holiday)" and 0xFFFF9900 with
	 * the "School Holiday" entries.
	 */
	static public HashMap<Integer, Integer> vHolidayColor = new HashMap<Integer, Integer>();
	/**
	 * Year most recently passed to init; it stays 0 until the first call. It records the requested
	 * year, not the table loaded, so after init(2020) it reads 2020 while the maps hold the 2018
	 * entries.
	 */
	static public int curYear = 0;
	
	/**
	 * Sets curYear before loading, then picks the loader for the year; 2015, 2016 and 2017 have
	 * their own, and every other year falls to the 2018 loader. Each loader clears both maps
	 * first, so repeated calls never mix entries from different years.
	 */
	static public void init(int year){
		curYear = year;
		if (year == 2015){
			HolidayList.init2015();
		}else if (year == 2016){
			HolidayList.init2016();
		}else if (year == 2017){
			HolidayList.init2017();
		}else {
			// No range check is made: 2014 or 2030 also load the 2018 table.
			HolidayList.init2018();
		}	
	}
	
	/**
	 * Plain HashMap lookup, so it returns null for a day with no entry. That includes every day
	 * when init has not run yet or Global.country was not "ML".
	 */
	static public String get(int dayOfYear){
		return vHolidayList.get(dayOfYear);
	}
	
	/**
	 * The stored Integer is unboxed to int, so calling this for a day without an entry throws
	 * NullPointerException; callers need get(dayOfYear) to be non-null first. Because both maps
	 * share their keys, that one check is enough.
	 */
	static public int getColor(int dayOfYear){
		return vHolidayColor.get(dayOfYear);
	}
	
	/**
	 * Returns the requested year, which can differ from the table in use (see curYear).
	 */
	static public int getYear(){
		return curYear;
	}
	
	/**
	 * Refills the caller's vector with day-of-month numbers for month mMonth (1 to 12) of mYear.
	 * It reads neither the maps nor curYear, so it can be called for any year, before or after
	 * init, and it uses the same fallback: years outside 2015 to 2017 get the 2018 list. Adding
	 * the lengths of the preceding months turns these numbers into map keys, e.g. 2016 February 8
	 * is 31 + 8 = key 39.
	 */
	static public void initHolidayVector(int mYear, int mMonth, Vector<Integer> vHoliday){	
		if (mYear == 2015){
			HolidayList.initHolidayVector2015(mMonth, vHoliday);
		}else if (mYear == 2016){
			HolidayList.initHolidayVector2016(mMonth, vHoliday);
		}else if (mYear == 2017){	
			HolidayList.initHolidayVector2017(mMonth, vHoliday);
		}else {
			HolidayList.initHolidayVector2018(mMonth, vHoliday);
		}
	}
	

	/**
	 * Clears both maps before loading, so no entry from a previously loaded year survives. When
	 * Global.country is anything but "ML", the maps stay empty and get returns null for every day.
	 */
	static private void init2015(){
		vHolidayList.clear();
		vHolidayColor.clear();
		
		// String.equals is case-sensitive, so any other value, such as "ml", loads nothing.
		if (Global.country.equals("ML")){
			HolidayList.init2015ML();
		}
		
	}
	
	/**
	 * Same clear-then-load sequence as init2015, for the 2016 entries; with a country other than
	 * "ML" the maps end up empty.
	 */
	static private void init2016(){
		vHolidayList.clear();
		vHolidayColor.clear();
		
		if (Global.country.equals("ML")){
			HolidayList.init2016ML();
		}
		
	}

	/**
	 * Same clear-then-load sequence, loading the 2017 entries.
	 */
	static private void init2017(){
		vHolidayList.clear();
		vHolidayColor.clear();
		
		if (Global.country.equals("ML")){
			HolidayList.init2017ML();
		}
		
	}
	
	/**
	 * Same clear-then-load sequence, reached for 2018 and for every year that has no branch of its
	 * own in init.
	 */
	static private void init2018(){
		vHolidayList.clear();
		vHolidayColor.clear();
		
		if (Global.country.equals("ML")){
			HolidayList.init2018ML();
		}
		
	}
	

	/**
	 * Fills the 2015 entries. 2015 is a non-leap year, so a date's key is the sum of the preceding
	 * months' lengths plus its day. No school entries exist here, because Global.bShowSchool is
	 * not read for 2015.
	 */
	static private void init2015ML(){
		
		vHolidayList.put(1, Util.selLang("New Year’s Day", "元旦", "元旦"));
		vHolidayColor.put(1, 0xFFDD3949);

		vHolidayList.put(3, Util.selLang("Prophet Muhammad's Birthday(Maulidur Rasul)", "先知穆罕默德誕辰(Maulidur Rasul)", "先知穆罕默德诞辰(Maulidur Rasul)"));
		vHolidayColor.put(3, 0xFFDD3949);	
		
		// Key 50 is February 19 (31 + 19) and 51 is February 20, the two days that
		// initHolidayVector2015ML lists for month 2.
		vHolidayList.put(50, Util.selLang("Chinese New Year(1st Day)", "中國新年(第一天假期)", "中国新年(第一天假期)"));
		vHolidayColor.put(50, 0xFFDD3949);

		vHolidayList.put(51, Util.selLang("Chinese New Year(2nd Day)", "中國新年(第二天假期)", "中国新年(第二天假期)"));
		vHolidayColor.put(51, 0xFFDD3949);

		vHolidayList.put(121, Util.selLang("Labor Day", "勞動節", "劳动节"));
		vHolidayColor.put(121, 0xFFDD3949);

		vHolidayList.put(123, Util.selLang("Wesak Day", "衛塞節", "卫塞节"));
		vHolidayColor.put(123, 0xFFDD3949);
		
		// Key 130 is May 10 (31 + 28 + 31 + 30 + 10); the entry is marked non-holiday and gets
		// 0xFF5F6AFE instead of 0xFFDD3949.
		vHolidayList.put(130, Util.selLang("Mother's Day (non-holiday)", "母親節 (非假期)", "母亲节 (非假期)"));
		vHolidayColor.put(130, 0xFF5F6AFE);
	
		
		// Key 157 is June 6: January to May total 151 days in a non-leap year, plus 6.
		vHolidayList.put(157, Util.selLang("King's Official Birthday", "國王誕辰 ", "国王诞辰"));
		vHolidayColor.put(157, 0xFFDD3949);

		vHolidayList.put(172, Util.selLang("Father's Day (non-holiday)", "父親節 (非假期)", "父親節 (非假期)"));
		vHolidayColor.put(172, 0xFF5F6AFE);
		
		vHolidayList.put(198, Util.selLang("Hari Raya Aidilfitri (1st Day)", "開齋節  (第一天假期)", "开斋节 (第一天假期))"));
		vHolidayColor.put(198, 0xFFDD3949);

		vHolidayList.put(199, Util.selLang("Hari Raya Aidilfitri (2nd Day)", "開齋節  (第二天假期)", "开斋节 (第二天假期)"));
		vHolidayColor.put(199, 0xFFDD3949);

		// Key 243 is August 31 (212 + 31) in 2015, 2017 and 2018; in leap-year 2016 the same date
		// is key 244.
		vHolidayList.put(243, Util.selLang("National Day", "獨立日", "独立日"));
		vHolidayColor.put(243, 0xFFDD3949);

		vHolidayList.put(259, Util.selLang("Malaysia Day", "馬來西亞日 ", "马来西亚日"));
		vHolidayColor.put(259, 0xFFDD3949);
		
		vHolidayList.put(267, Util.selLang("Hari Raya Qurban", "哈芝節", "哈芝节"));
		vHolidayColor.put(267, 0xFFDD3949);

		vHolidayList.put(287, Util.selLang("Awal Muharam", "回歷新年", "回历新年"));
		vHolidayColor.put(287, 0xFFDD3949);

		vHolidayList.put(314, Util.selLang("Deepavali", "屠妖節", "屠妖节"));
		vHolidayColor.put(314, 0xFFDD3949);
	
		// Keys 358 and 359 are December 24 and 25 (334 + 24, 334 + 25), matching the 24 and 25
		// listed for month 12 in initHolidayVector2015ML.
		vHolidayList.put(358, Util.selLang("Prophet Muhammad's Birthday", "先知穆罕默德誕辰", "先知穆罕默德诞辰"));
		vHolidayColor.put(358, 0xFFDD3949);
		
		vHolidayList.put(359, Util.selLang("Christmas Day", "聖誕節", "圣诞节"));
		vHolidayColor.put(359, 0xFFDD3949);
	}
	
	/**
	 * Fills the 2016 entries. 2016 is a leap year, so every key after February 28 is one higher
	 * than the same date in 2015: Labor Day is 122 here against 121 in 2015. When
	 * Global.bShowSchool is set, the school entries go in first, so any later put below with a
	 * shared key replaces the school entry with the public one.
	 */
	static private void init2016ML(){

		if (Global.bShowSchool){
			init2016MLschool();
		}
		
		vHolidayList.put(1, Util.selLang("New Year’s Day", "元旦", "元旦"));
		vHolidayColor.put(1, 0xFFDD3949);
		
		vHolidayList.put(14, Util.selLang("Yang Di-Pertuan Besar Negeri Sembilan's Birthday", "森美蘭州最高元首大臣楊迪生日", "森美兰州最高元首大臣杨迪生日"));
		vHolidayColor.put(14, 0xFF00CC00);
	
		vHolidayList.put(17, Util.selLang("Sultan of Kedah's Birthday", "吉打州蘇丹誕辰", "吉打州苏丹诞辰"));
		vHolidayColor.put(17, 0xFF00CC00);
				
		vHolidayList.put(24, Util.selLang("Thaipusam", "大寶森節", "大宝森节"));
		vHolidayColor.put(24, 0xFF00CC00);

		vHolidayList.put(25, Util.selLang("Thaipusam Holiday", "大寶森節假期", "大宝森节假期"));
		vHolidayColor.put(25, 0xFF00CC00);
	
		vHolidayList.put(32, Util.selLang("Federal Territory Day", "聯邦直轄區日", "联邦直辖区日"));
		vHolidayColor.put(32, 0xFF00CC00);

		// Key 39 is February 8 (31 + 8) and 40 is February 9, the days listed with 1 for month 2
		// in initHolidayVector2016ML.
		vHolidayList.put(39, Util.selLang("Chinese New Year(1st Day)", "中國新年(第一天假期)", "中国新年(第一天假期)"));
		vHolidayColor.put(39, 0xFFDD3949);

		vHolidayList.put(40, Util.selLang("Chinese New Year(2nd Day)", "中國新年(第二天假期)", "中国新年(第二天假期)"));
		vHolidayColor.put(40, 0xFFDD3949);

		vHolidayList.put(64, Util.selLang("Anniversary of Installation of Sultan of Terengganu", "丁加奴州蘇丹的安裝週年", "丁加奴州苏丹的安装周年"));
		vHolidayColor.put(64, 0xFF00CC00);

		vHolidayList.put(83, Util.selLang("Sultan of Johor's Birthday", "柔佛州蘇丹誕辰", "柔佛州苏丹诞辰"));
		vHolidayColor.put(83, 0xFF00CC00);
		
		vHolidayList.put(85, Util.selLang("Easter-Good Friday", "耶穌受難日", "耶稣受难日"));
		vHolidayColor.put(85, 0xFF00CC00);

		vHolidayList.put(106, Util.selLang("Declaration of Melaka as a Historical City", "馬六甲的宣言為歷史文化名城", "马六甲的宣言为历史文化名城"));
		vHolidayColor.put(106, 0xFF00CC00);

		vHolidayList.put(117, Util.selLang("Sultan of Terengganu's Birthday", "登嘉樓蘇丹誕辰", "登嘉楼苏丹诞辰"));
		vHolidayColor.put(117, 0xFF00CC00);
		
		// Key 122 is May 1 in a leap year: 31 + 29 + 31 + 30 = 121 days come before it.
		vHolidayList.put(122, Util.selLang("Labor Day", "勞動節", "劳动节"));
		vHolidayColor.put(122, 0xFFDD3949);

		vHolidayList.put(126, Util.selLang("Isra and Mi'raj", "穆罕默德升天日", "穆罕默德升天日"));
		vHolidayColor.put(126, 0xFF00CC00);
		
		vHolidayList.put(128, Util.selLang("Hari Hol Pahang", "哈日Hol彭亨 ", "哈日Hol彭亨"));
		vHolidayColor.put(128, 0xFF00CC00);
		
		vHolidayList.put(129, Util.selLang("Mother's Day (non-holiday)", "母親節 (非假期)", "母亲节 (非假期)"));
		vHolidayColor.put(129, 0xFF5F6AFE);

		vHolidayList.put(138, Util.selLang("Raja Perlis's Birthday", "夜行登霄 ", "夜行登霄"));
		vHolidayColor.put(138, 0xFF00CC00);
		
		vHolidayList.put(142, Util.selLang("Wesak Day", "衛塞節", "卫塞节"));
		vHolidayColor.put(142, 0xFFDD3949);

		vHolidayList.put(151, Util.selLang("Harvet Festival Day 1", "豐收節日(第一天假期)", "丰收节日(第一天假期)"));
		vHolidayColor.put(151, 0xFF00CC00);
		
		vHolidayList.put(152, Util.selLang("Harvet Festival Day 2", "豐收節日(第二天假期)", "丰收节日(第二天假期)"));
		vHolidayColor.put(152, 0xFF00CC00);
		
		vHolidayList.put(153, Util.selLang("Hari Gawai(1st Day)", "哈日豐收節(第一天假期)", "哈日丰收节(第一天假期)"));
		vHolidayColor.put(153, 0xFF00CC00);
		
		vHolidayList.put(154, Util.selLang("Hari Gawai(2nd Day)", "哈日豐收節(第二天假期)", "哈日丰收节(第二天假期)"));
		vHolidayColor.put(154, 0xFF00CC00);
		
		// This school day is stored here, and only when Global.bShowSchool is set.
		if (Global.bShowSchool){
			vHolidayList.put(155, Util.selLang("School Holiday", "學校假期", "学校假期"));
			vHolidayColor.put(155, 0xFFFF9900);
		}
		
		// Key 156 is June 4, because January to May hold 152 days in 2016.
		vHolidayList.put(156, Util.selLang("Agong's Birthday", "最高元首誕辰", "最高元首诞辰"));
		vHolidayColor.put(156, 0xFFDD3949);

		vHolidayList.put(158, Util.selLang("Awal Ramadan", "回歷齋月 ", "回历斋月"));
		vHolidayColor.put(158, 0xFF00CC00);
		
		vHolidayList.put(171, Util.selLang("Father's Day (non-holiday)", "父親節 (非假期)", "父親節 (非假期)"));
		vHolidayColor.put(171, 0xFF5F6AFE);
		
		vHolidayList.put(174, Util.selLang("Nuzul Al-Quran", "Nuzul古蘭經 ", "Nuzul古兰经"));
		vHolidayColor.put(174, 0xFF00CC00);

		vHolidayList.put(188, Util.selLang("Hari Raya Aidilfitri (1st Day)", "開齋節  (第一天假期)", "开斋节 (第一天假期))"));
		vHolidayColor.put(188, 0xFFDD3949);
	
		// Each day holds only one label, so two observances on the same day share a single string
		// joined by "/".
		vHolidayList.put(189, Util.selLang("Hari Raya Aidilfitri (2nd Day)/Georgetown World Heritage City Day", "開齋節  (第二天假期)/喬治敦世界遺產城市日", "开斋节 (第二天假期)/乔治敦世界遗产城市日"));
		vHolidayColor.put(189, 0xFFDD3949);

		// Key 190 is July 8 (182 days come before July in a leap year); it is listed with 6, 7 and
		// 9 for month 7 in the 2016 vector table.
		vHolidayList.put(190, Util.selLang("Special One-Off Public Holiday", "特殊的一次性公眾假期", "特殊的一次性公众假期"));
		vHolidayColor.put(190, 0xFF00CC00);
		
		vHolidayList.put(191, Util.selLang("Penang Governor's Birthday", "檳城州長生日", "槟城州长生日"));
		vHolidayColor.put(191, 0xFF00CC00);
		
		vHolidayList.put(204, Util.selLang("Sarawak's Independence from British Colonisation", "從英國殖民砂拉越的獨立日", "从英国殖民砂拉越的独立日"));
		vHolidayColor.put(204, 0xFF00CC00);

		vHolidayList.put(244, Util.selLang("National Day", "獨立日", "独立日"));
		vHolidayColor.put(244, 0xFFDD3949);
		
		vHolidayList.put(254, Util.selLang("Sarawak Governor's Birthday", "沙撈越州州長的生日", "沙捞越州州长的生日"));
		vHolidayColor.put(254, 0xFF00CC00);

		vHolidayList.put(256, Util.selLang("Hari Raya Haji", "哈芝節", "哈芝节"));
		vHolidayColor.put(256, 0xFFDD3949);

		vHolidayList.put(257, Util.selLang("Hari Raya Haji Holday", "哈芝節假期", "哈芝节假期"));
		vHolidayColor.put(257, 0xFF00CC00);

		vHolidayList.put(260, Util.selLang("Malaysia Day", "馬來西亞日 ", "马来西亚日"));
		vHolidayColor.put(260, 0xFFDD3949);

		// Like key 155, this school day is added only when Global.bShowSchool is set.
		if (Global.bShowSchool){
			vHolidayList.put(261, Util.selLang("School Holiday", "學校假期", "学校假期"));
			vHolidayColor.put(261, 0xFFFF9900);
		}
		
		vHolidayList.put(275, Util.selLang("Sabah Governor's Birthday", "沙巴州长生日", "沙巴州长生日"));
		vHolidayColor.put(275, 0xFF00CC00);
		
		vHolidayList.put(276, Util.selLang("Awal Muharam", "回歷新年", "回历新年"));
		vHolidayColor.put(276, 0xFFDD3949);

		vHolidayList.put(288, Util.selLang("Melaka Governor's Birthday", "馬六甲州長生日", "马六甲州长生日"));
		vHolidayColor.put(288, 0xFF00CC00);

		vHolidayList.put(298, Util.selLang("Sultan of Pahang's Birthday", "彭亨州蘇丹誕辰 ", "彭亨州苏丹诞辰"));
		vHolidayColor.put(298, 0xFF00CC00);

		vHolidayList.put(303, Util.selLang("Deepavali", "屠妖節", "屠妖节"));
		vHolidayColor.put(303, 0xFFDD3949);
		
		vHolidayList.put(311, Util.selLang("Hari Hol Almarhum Sultan Iskandar", "Hari Hol Almarhum Sultan Iskandar", "Hari Hol Almarhum Sultan Iskandar"));
		vHolidayColor.put(311, 0xFF00CC00);
		
		vHolidayList.put(316, Util.selLang("Sultan of Kelantan's Birthday (1st Day)", "吉蘭丹州蘇丹誕辰(第一天假期)", "吉兰丹州苏丹诞辰(第一天假期)"));
		vHolidayColor.put(316, 0xFF00CC00);
		
		vHolidayList.put(317, Util.selLang("Sultan of Kelantan's Birthday (2nd Day)", "吉蘭丹州蘇丹誕辰(第二天假期)", "吉兰丹州苏丹诞辰(第二天假期)"));
		vHolidayColor.put(317, 0xFF00CC00);
		
		vHolidayList.put(332, Util.selLang("Sultan of Perak's Birthday", "霹靂州蘇丹誕辰", "霹雳州苏丹诞辰"));
		vHolidayColor.put(332, 0xFF00CC00);

		vHolidayList.put(346, Util.selLang("Sultan of Selangor's Birthday", "雪蘭莪蘇丹誕辰", "雪兰莪苏丹诞辰"));
		vHolidayColor.put(346, 0xFF00CC00);
			
		vHolidayList.put(347, Util.selLang("Prophet Muhammad's Birthday", "先知穆罕默德誕辰", "先知穆罕默德诞辰"));
		vHolidayColor.put(347, 0xFFDD3949);

		// Key 360 is December 25 in 2016 (335 + 25), one above the 359 used for the same date in
		// 2015, 2017 and 2018.
		vHolidayList.put(360, Util.selLang("Christmas Day", "聖誕節", "圣诞节"));
		vHolidayColor.put(360, 0xFFDD3949);
	}

	/**
	 * Puts the 2016 school days, all with the same label and 0xFFFF9900. It is called only from
	 * init2016ML, when Global.bShowSchool is set, and before any public entry is put. Its keys do
	 * not coincide with the public keys of init2016ML; the runs step around them, e.g. 331 and 333
	 * are listed but 332, a public entry, is not.
	 */
	static private void init2016MLschool(){
		// Keys 2 and 3 are January 2 and 3, so no month offset applies.
		vHolidayList.put(2, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(2, 0xFFFF9900);
		
		vHolidayList.put(3, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(3, 0xFFFF9900);

		// Keys 72 to 80 form one unbroken run, March 12 to 20 in the leap year (60 + 12 = 72).
		vHolidayList.put(72, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(72, 0xFFFF9900);
		vHolidayList.put(73, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(73, 0xFFFF9900);
		vHolidayList.put(74, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(74, 0xFFFF9900);
		vHolidayList.put(75, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(75, 0xFFFF9900);
		vHolidayList.put(76, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(76, 0xFFFF9900);
		vHolidayList.put(77, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(77, 0xFFFF9900);
		vHolidayList.put(78, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(78, 0xFFFF9900);
		vHolidayList.put(79, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(79, 0xFFFF9900);
		vHolidayList.put(80, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(80, 0xFFFF9900);
		
		vHolidayList.put(149, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(149, 0xFFFF9900);
		vHolidayList.put(150, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(150, 0xFFFF9900);
		
		// Key 155 is also put by init2016ML when bShowSchool is set; both puts store the same
		// label and color, so the result is the same whichever runs last.
		vHolidayList.put(155, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(155, 0xFFFF9900);
		
		vHolidayList.put(159, Util.selLang("School Holiday", "學校假期 ", "学校假期"));
		vHolidayColor.put(159, 0xFFFF9900);
		vHolidayList.put(160, Util.selLang("School Holiday", "學校假期 ", "学校假期"));
		vHolidayColor.put(160, 0xFFFF9900);
		vHolidayList.put(161, Util.selLang("School Holiday", "學校假期 ", "学校假期"));
		vHolidayColor.put(161, 0xFFFF9900);
		vHolidayList.put(162, Util.selLang("School Holiday", "學校假期 ", "学校假期"));
		vHolidayColor.put(162, 0xFFFF9900);
		vHolidayList.put(163, Util.selLang("School Holiday", "學校假期 ", "学校假期"));
		vHolidayColor.put(163, 0xFFFF9900);

		// Keys 258 and 259 are September 14 and 15 (244 days come before September in 2016); the
		// public Malaysia Day follows at 260.
		vHolidayList.put(258, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(258, 0xFFFF9900);
		
		vHolidayList.put(259, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(259, 0xFFFF9900);
		
		vHolidayList.put(331, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(331, 0xFFFF9900);
		vHolidayList.put(333, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(333, 0xFFFF9900);
		vHolidayList.put(334, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(334, 0xFFFF9900);
		vHolidayList.put(335, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(335, 0xFFFF9900);
		vHolidayList.put(336, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(336, 0xFFFF9900);
		vHolidayList.put(337, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(337, 0xFFFF9900);
		vHolidayList.put(338, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(338, 0xFFFF9900);
		vHolidayList.put(339, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(339, 0xFFFF9900);
		vHolidayList.put(340, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(340, 0xFFFF9900);
		vHolidayList.put(341, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(341, 0xFFFF9900);
		vHolidayList.put(342, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(342, 0xFFFF9900);
		vHolidayList.put(343, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(343, 0xFFFF9900);
		vHolidayList.put(344, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(344, 0xFFFF9900);
		vHolidayList.put(345, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(345, 0xFFFF9900);
		
		// The December run resumes at 348, after the public entries at 346 and 347.
		vHolidayList.put(348, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(348, 0xFFFF9900);
		vHolidayList.put(349, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(349, 0xFFFF9900);
		vHolidayList.put(350, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(350, 0xFFFF9900);
		vHolidayList.put(351, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(351, 0xFFFF9900);
		vHolidayList.put(352, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(352, 0xFFFF9900);
		vHolidayList.put(353, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(353, 0xFFFF9900);
		vHolidayList.put(354, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(354, 0xFFFF9900);
		vHolidayList.put(355, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(355, 0xFFFF9900);
		vHolidayList.put(356, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(356, 0xFFFF9900);
		vHolidayList.put(357, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(357, 0xFFFF9900);
		vHolidayList.put(358, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(358, 0xFFFF9900);
		vHolidayList.put(359, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(359, 0xFFFF9900);
		
		vHolidayList.put(361, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(361, 0xFFFF9900);
		vHolidayList.put(362, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(362, 0xFFFF9900);
		vHolidayList.put(363, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(363, 0xFFFF9900);
		vHolidayList.put(364, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(364, 0xFFFF9900);
		vHolidayList.put(365, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(365, 0xFFFF9900);
		// Key 366 is December 31 and exists only because 2016 has 366 days.
		vHolidayList.put(366, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(366, 0xFFFF9900);
	}
	
	/**
	 * Fills the 2017 entries (a non-leap year, like 2015) in the same order as 2016: school
	 * entries first when Global.bShowSchool is set, then the public ones, which would replace a
	 * school entry with the same key.
	 */
	static private void init2017ML(){
		
		if (Global.bShowSchool){
			init2017MLschool();
		}
		vHolidayList.put(1, Util.selLang("New Year’s Day", "元旦", "New Year’s Day"));
		vHolidayColor.put(1, 0xFF00CC00);
		
		vHolidayList.put(14, Util.selLang("Yang Di-Pertuan Besar Negeri Sembilan's Brithday", "森美蘭州最高元首大臣楊迪生日", "森美兰州最高元首大臣杨迪生日"));
		vHolidayColor.put(14, 0xFF00CC00);
	
		vHolidayList.put(15, Util.selLang("Sultan of Kedah's Birthday", "吉打州蘇丹誕辰", "吉打州苏丹诞辰"));
		vHolidayColor.put(15, 0xFF00CC00);
				
		// Keys 28 and 29 are January 28 and 29; the vector table lists 28 and 29 for month 1.
		vHolidayList.put(28, Util.selLang("Chinese New Year(1st Day)", "中國新年(第一天假期)", "中国新年(第一天假期)"));
		vHolidayColor.put(28, 0xFFDD3949);

		vHolidayList.put(29, Util.selLang("Chinese New Year(2nd Day)", "中國新年(第二天假期)", "中国新年(第二天假期)"));
		vHolidayColor.put(29, 0xFFDD3949);
	
		vHolidayList.put(32, Util.selLang("Federal Territory Day", "聯邦直轄區日", "联邦直辖区日"));
		vHolidayColor.put(32, 0xFF00CC00);

		vHolidayList.put(40, Util.selLang("Thaipusam", "大寶森節", "大宝森节"));
		vHolidayColor.put(40, 0xFF00CC00);

		vHolidayList.put(63, Util.selLang("Anniversary of Installtion of Sultan of Terengganu", "丁加奴州蘇丹的安裝週年", "丁加奴州苏丹的安装周年"));
		vHolidayColor.put(63, 0xFF00CC00);

		vHolidayList.put(82, Util.selLang("Sultan of Johor's Birthday", "柔佛州蘇丹誕辰", "柔佛州苏丹诞辰"));
		vHolidayColor.put(82, 0xFF00CC00);
		
		vHolidayList.put(104, Util.selLang("Easter-Good Friday", "耶穌受難日", "耶稣受难日"));
		vHolidayColor.put(104, 0xFF00CC00);

		vHolidayList.put(105, Util.selLang("Declaration of Melaka as a Historical City", "馬六甲的宣言為歷史文化名城", "马六甲的宣言为历史文化名城"));
		vHolidayColor.put(105, 0xFF00CC00);

		vHolidayList.put(114, Util.selLang("Israk & Mikraj", "穆罕默德升天日", "穆罕默德升天日"));
		vHolidayColor.put(114, 0xFF00CC00);
		
		vHolidayList.put(116, Util.selLang("Sultan of Terengganu's Birthday", "登嘉樓蘇丹誕辰", "登嘉楼苏丹诞辰"));
		vHolidayColor.put(116, 0xFF00CC00);
		
		vHolidayList.put(121, Util.selLang("Labour Day", "勞動節", "劳动节"));
		vHolidayColor.put(121, 0xFFDD3949);

		vHolidayList.put(127, Util.selLang("Hari Hol Pahang", "哈日Hol彭亨", "哈日Hol彭亨"));
		vHolidayColor.put(127, 0xFF00CC00);
		
		vHolidayList.put(130, Util.selLang("Wesak Day", "衛塞節", "卫塞节"));
		vHolidayColor.put(130, 0xFFDD3949);

		vHolidayList.put(134, Util.selLang("Mother's Day (non-holiday)", "母親節 (非假期)", "母亲节 (非假期)"));
		vHolidayColor.put(134, 0xFF5F6AFE);
	
		vHolidayList.put(137, Util.selLang("Raja Perlis's Birthday", "玻璃市拉惹生日", "玻璃市拉惹生日"));
		vHolidayColor.put(137, 0xFF00CC00);

		vHolidayList.put(147, Util.selLang("Awal Ramadan", "回歷齋月", "回历斋月"));
		vHolidayColor.put(147, 0xFF00CC00);

		vHolidayList.put(150, Util.selLang("Harvest Festival(1st Day)", "豐收節日(第一天假期)", "丰收节日(第一天假期)"));
		vHolidayColor.put(150, 0xFF00CC00);
		
		vHolidayList.put(151, Util.selLang("Harvest Festival (2nd Day)", "豐收節日(第二天假期)", "丰收节日(第二天假期)"));
		vHolidayColor.put(151, 0xFF00CC00);
		
		vHolidayList.put(152, Util.selLang("Hari Gawai(1st Day)", "哈日豐收節(第一天假期)", "哈日丰收节(第一天假期)"));
		vHolidayColor.put(152, 0xFF00CC00);
		
		vHolidayList.put(153, Util.selLang("Hari Gawai(2nd Day)", "哈日豐收節(第二天假期)", "哈日丰收节(第二天假期)"));
		vHolidayColor.put(153, 0xFF00CC00);
		
		// Key 154 is June 3 (151 + 3).
		vHolidayList.put(154, Util.selLang("Agong's Birthday", "最高元首誕辰", "最高元首诞辰"));
		vHolidayColor.put(154, 0xFFDD3949);

		vHolidayList.put(163, Util.selLang("Nuzul Al-Quran", "Nuzul古蘭經", "Nuzul古兰经"));
		vHolidayColor.put(163, 0xFF00CC00);

		vHolidayList.put(169, Util.selLang("Father's Day (non-holiday)", "父親節 (非假期)", "父親節 (非假期)"));
		vHolidayColor.put(169, 0xFF5F6AFE);
		
		vHolidayList.put(176, Util.selLang("Hari Raya Aidilfitri (1st Day)", "開齋節  (第一天假期)", "开斋节 (第一天假期))"));
		vHolidayColor.put(176, 0xFFDD3949);
	
		vHolidayList.put(177, Util.selLang("Hari Raya Aidilfitri (2nd Day)", "開齋節  (第二天假期)", "开斋节 (第二天假期)"));
		vHolidayColor.put(177, 0xFFDD3949);

		vHolidayList.put(188, Util.selLang("Georgetown World Heritage City Day", "喬治敦世界遺產城市日", "乔治敦世界遗产城市日"));
		vHolidayColor.put(188, 0xFF00CC00);

		vHolidayList.put(189, Util.selLang("Penang Governor's Birthday", "檳城州長生日", "槟城州长生日"));
		vHolidayColor.put(189, 0xFF00CC00);

		vHolidayList.put(203, Util.selLang("Sarawak's Independence from British Colonisation", "脫離英國殖民砂拉越的獨立日", "脱离英国殖民砂拉越的独立日"));
		vHolidayColor.put(203, 0xFF00CC00);
		
		vHolidayList.put(243, Util.selLang("National Day", "獨立日", "独立日"));
		vHolidayColor.put(243, 0xFFDD3949);
		
		// Keys 244 and 245 are September 1 and 2 (243 + 1, 243 + 2). The two days of this
		// observance carry different colors: 0xFFDD3949, then 0xFF00CC00.
		vHolidayList.put(244, Util.selLang("Hari Raya Haji(1st Day)", "哈芝節(第一天假期)", "哈芝节(第一天假期)"));
		vHolidayColor.put(244, 0xFFDD3949);
		
		vHolidayList.put(245, Util.selLang("Hari Raya Haji(2nd Day)", "哈芝節(第二天假期)", "哈芝節(第二天假期)"));
		vHolidayColor.put(245, 0xFF00CC00);

		vHolidayList.put(252, Util.selLang("Sarawak Governor's Birthday", "沙撈越州州長的生日", "沙捞越州州长的生日"));
		vHolidayColor.put(252, 0xFF00CC00);

		vHolidayList.put(259, Util.selLang("Malaysia Day", "馬來西亞日", "马来西亚日"));
		vHolidayColor.put(259, 0xFFDD3949);
		
		vHolidayList.put(264, Util.selLang("Awal Muharam", "回歷新年", "回历新年"));
		vHolidayColor.put(264, 0xFFDD3949);

		vHolidayList.put(280, Util.selLang("Sabah Governor's Birthday", "沙巴州長生日", "沙巴州长生日"));
		vHolidayColor.put(280, 0xFF00CC00);
		
		vHolidayList.put(286, Util.selLang("Melaka Governor's Birthday", "馬六甲州長生日", "马六甲州长生日"));
		vHolidayColor.put(286, 0xFF00CC00);

		vHolidayList.put(291, Util.selLang("Deepavali", "屠妖節", "屠妖节"));
		vHolidayColor.put(291, 0xFFDD3949);

		vHolidayList.put(297, Util.selLang("Sultan of Pahang's Birthday", "彭亨州蘇丹誕辰 ", "彭亨州苏丹诞辰"));
		vHolidayColor.put(297, 0xFF00CC00);

		vHolidayList.put(299, Util.selLang("Hai Hol Almarhum Sultan Iskandar", "Hari Hol Almarhum Sultan Iskandar", "Hari Hol Almarhum Sultan Iskandar"));
		vHolidayColor.put(299, 0xFF00CC00);
		
		vHolidayList.put(307, Util.selLang("Sultan of Perak's Birthday", "霹靂州蘇丹誕辰", "霹雳州苏丹诞辰"));
		vHolidayColor.put(307, 0xFF00CC00);
		
		vHolidayList.put(315, Util.selLang("Sultan of Kelantan's Birthday(1st Day)", "吉蘭丹州蘇丹誕辰(第一天假期)", "吉兰丹州苏丹诞辰(第一天假期)"));
		vHolidayColor.put(315, 0xFF00CC00);
		
		vHolidayList.put(316, Util.selLang("Sultan of Kelantan's Birthday(2nd Day)", "吉蘭丹州蘇丹誕辰(第二天假期)", "吉兰丹州苏丹诞辰(第二天假期"));
		vHolidayColor.put(316, 0xFF00CC00);
		
		vHolidayList.put(335, Util.selLang("Prophet Muhammad's Birthday", "先知穆罕默德誕辰", "先知穆罕默德诞辰"));
		vHolidayColor.put(335, 0xFFDD3949);

		vHolidayList.put(345, Util.selLang("Sultan of Selangor's Birthday", "雪蘭莪蘇丹誕辰", "雪兰莪苏丹诞辰"));
		vHolidayColor.put(345, 0xFF00CC00);

		// Key 359 is December 25 (334 + 25).
		vHolidayList.put(359, Util.selLang("Christmas Day", "聖誕節", "圣诞节"));
		vHolidayColor.put(359, 0xFFDD3949);
	}
	
	/**
	 * Puts the 2017 school days. It is called only from init2017ML, when Global.bShowSchool is
	 * set, and before the public entries. The last key is 365, December 31 in a non-leap year.
	 */
	static private void init2017MLschool(){
		vHolidayList.put(77, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(77, 0xFFFF9900);
		vHolidayList.put(79, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(79, 0xFFFF9900);
		vHolidayList.put(80, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(80, 0xFFFF9900);
		vHolidayList.put(81, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(81, 0xFFFF9900);

		// Key 149 is May 29 (120 + 29), the day before the Harvest Festival entries at 150 and
		// 151.
		vHolidayList.put(149, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(149, 0xFFFF9900);
		
		vHolidayList.put(156, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(156, 0xFFFF9900);
		vHolidayList.put(157, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(157, 0xFFFF9900);
		vHolidayList.put(158, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(158, 0xFFFF9900);
		vHolidayList.put(159, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(159, 0xFFFF9900);
		vHolidayList.put(160, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(160, 0xFFFF9900);
		vHolidayList.put(161, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(161, 0xFFFF9900);
		
		// Keys 238 and 240 to 242 are August 26 and August 28 to 30 (212 + 26 and so on); the run
		// stops the day before National Day at 243.
		vHolidayList.put(238, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(238, 0xFFFF9900);
		vHolidayList.put(240, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(240, 0xFFFF9900);
		vHolidayList.put(241, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(241, 0xFFFF9900);
		vHolidayList.put(242, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(242, 0xFFFF9900);
		
		vHolidayList.put(329, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(329, 0xFFFF9900);
		vHolidayList.put(331, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(331, 0xFFFF9900);
		vHolidayList.put(332, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(332, 0xFFFF9900);
		vHolidayList.put(333, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(333, 0xFFFF9900);
		vHolidayList.put(334, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(334, 0xFFFF9900);
		vHolidayList.put(336, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(336, 0xFFFF9900);
		vHolidayList.put(338, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(338, 0xFFFF9900);
		vHolidayList.put(339, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(339, 0xFFFF9900);
		vHolidayList.put(340, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(340, 0xFFFF9900);
		vHolidayList.put(341, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(341, 0xFFFF9900);
		vHolidayList.put(342, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(342, 0xFFFF9900);
		vHolidayList.put(343, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(343, 0xFFFF9900);
		vHolidayList.put(346, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(346, 0xFFFF9900);
		vHolidayList.put(347, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(347, 0xFFFF9900);
		vHolidayList.put(348, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(348, 0xFFFF9900);
		vHolidayList.put(349, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(349, 0xFFFF9900);
		vHolidayList.put(350, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(350, 0xFFFF9900);
		vHolidayList.put(352, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(352, 0xFFFF9900);
		vHolidayList.put(353, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(353, 0xFFFF9900);
		vHolidayList.put(354, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(354, 0xFFFF9900);
		vHolidayList.put(355, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(355, 0xFFFF9900);
		vHolidayList.put(356, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(356, 0xFFFF9900);
		vHolidayList.put(357, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(357, 0xFFFF9900);

		// Keys 355 and 356, and later 357, are put again with the same label and color as above.
		// HashMap.put replaces each value with an equal one, so each key still holds a single
		// entry and the map is unchanged.
		vHolidayList.put(355, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(355, 0xFFFF9900);
		vHolidayList.put(356, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(356, 0xFFFF9900);
		
		vHolidayList.put(355, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(355, 0xFFFF9900);
		vHolidayList.put(356, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(356, 0xFFFF9900);
		
		vHolidayList.put(355, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(355, 0xFFFF9900);
		vHolidayList.put(356, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(356, 0xFFFF9900);
		
		vHolidayList.put(355, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(355, 0xFFFF9900);
		vHolidayList.put(356, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(356, 0xFFFF9900);
		vHolidayList.put(357, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(357, 0xFFFF9900);

		// Keys 360 to 365 are December 26 to 31 (334 + 26 to 334 + 31); 358 and 359 are left out
		// of the run, and 359 is the public Christmas entry.
		vHolidayList.put(360, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(360, 0xFFFF9900);
		vHolidayList.put(361, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(361, 0xFFFF9900);
		vHolidayList.put(362, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(362, 0xFFFF9900);
		vHolidayList.put(363, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(363, 0xFFFF9900);
		vHolidayList.put(364, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(364, 0xFFFF9900);
		vHolidayList.put(365, Util.selLang("School Holiday", "學校假期", "学校假期"));
		vHolidayColor.put(365, 0xFFFF9900);
	}
	
	/**
	 * Fills the 2018 entries, which also serve every year that has no loader of its own. This
	 * loader never reads Global.bShowSchool and has no school table, so no 0xFFFF9900 entry is
	 * ever loaded for 2018 or for a fallback year.
	 */
	static private void init2018ML(){

		vHolidayList.put(1, Util.selLang("New Year’s Day", "元旦", "New Year’s Day"));
		vHolidayColor.put(1, 0xFFDD3949);
		
		vHolidayList.put(14, Util.selLang("Yang Di-Pertuan Besar Negeri Sembilan's Brithday", "森美蘭州最高元首大臣楊迪生日", "森美兰州最高元首大臣杨迪生日"));
		vHolidayColor.put(14, 0xFF00CC00);
	
		vHolidayList.put(21, Util.selLang("Sultan of Kedah's Birthday", "吉打州蘇丹誕辰", "吉打州苏丹诞辰"));
		vHolidayColor.put(21, 0xFF00CC00);
				
		vHolidayList.put(31, Util.selLang("Thaipusam", "大寶森節", "大宝森节"));
		vHolidayColor.put(31, 0xFF00CC00);
	
		vHolidayList.put(32, Util.selLang("Federal Territory Day", "聯邦直轄區日", "联邦直辖区日"));
		vHolidayColor.put(32, 0xFF00CC00);
	
		// Keys 47 and 48 are February 16 and 17 (31 + 16, 31 + 17).
		vHolidayList.put(47, Util.selLang("Chinese New Year(1st Day)", "中國新年(第一天假期)", "中国新年(第一天假期)"));
		vHolidayColor.put(47, 0xFFDD3949);
		
		vHolidayList.put(48, Util.selLang("Chinese New Year(2nd Day)", "中國新年(第二天假期)", "中国新年(第二天假期)"));
		vHolidayColor.put(48, 0xFFDD3949);
		
		vHolidayList.put(63, Util.selLang("Anniversary of Installtion of Sultan of Terengganu", "丁加奴州蘇丹的安裝週年", "丁加奴州苏丹的安装周年"));
		vHolidayColor.put(63, 0xFF00CC00);
	
		vHolidayList.put(82, Util.selLang("Sultan of Johor's Birthday", "柔佛州蘇丹誕辰", "柔佛州苏丹诞辰"));
		vHolidayColor.put(82, 0xFF00CC00);
				
		vHolidayList.put(89, Util.selLang("Easter-Good Friday", "耶穌受難日", "耶稣受难日"));
		vHolidayColor.put(89, 0xFF00CC00);
		
		vHolidayList.put(104, Util.selLang("Israk & Mikraj", "穆罕默德升天日", "穆罕默德升天日"));
		vHolidayColor.put(104, 0xFF00CC00);

		vHolidayList.put(105, Util.selLang("Declaration of Melaka as a Historical City", "馬六甲的宣言為歷史文化名城", "马六甲的宣言为历史文化名城"));
		vHolidayColor.put(105, 0xFF00CC00);

		vHolidayList.put(116, Util.selLang("Sultan of Terengganu's Birthday", "登嘉樓蘇丹誕辰", "登嘉楼苏丹诞辰"));
		vHolidayColor.put(116, 0xFF00CC00);
		
		vHolidayList.put(121, Util.selLang("Labour Day", "勞動節", "劳动节"));
		vHolidayColor.put(121, 0xFFDD3949);

		vHolidayList.put(127, Util.selLang("Hari Hol Pahang", "哈日Hol彭亨", "哈日Hol彭亨"));
		vHolidayColor.put(127, 0xFF00CC00);
		
		vHolidayList.put(133, Util.selLang("Mother's Day (non-holiday)", "母親節 (非假期)", "母亲节 (非假期)"));
		vHolidayColor.put(133, 0xFF5F6AFE);
		
		// Key 137 is put twice. The second put replaces this one, so its label names both
		// observances, joined by "/".
		vHolidayList.put(137, Util.selLang("Awal Ramadan", "回歷齋月", "回历斋月"));
		vHolidayColor.put(137, 0xFF00CC00);

		vHolidayList.put(137, Util.selLang("Awal Ramadan/Raja Perlis's Birthday", "回歷齋月/玻璃市拉惹生日", "回历斋月/玻璃市拉惹生日"));
		// Both color puts for key 137 store 0xFF00CC00, so the color does not change when the
		// label is replaced.
		vHolidayColor.put(137, 0xFF00CC00);

		vHolidayList.put(149, Util.selLang("Wesak Day", "衛塞節", "卫塞节"));
		vHolidayColor.put(149, 0xFFDD3949);
	
		vHolidayList.put(150, Util.selLang("Harvest Festival(1st Day)", "豐收節日(第一天假期)", "丰收节日(第一天假期)"));
		vHolidayColor.put(150, 0xFF00CC00);
		
		vHolidayList.put(151, Util.selLang("Harvest Festival (2nd Day)", "豐收節日(第二天假期)", "丰收节日(第二天假期)"));
		vHolidayColor.put(151, 0xFF00CC00);
		
		vHolidayList.put(152, Util.selLang("Hari Gawai(1st Day)", "哈日豐收節(第一天假期)", "哈日丰收节(第一天假期)"));
		vHolidayColor.put(152, 0xFF00CC00);
		
		vHolidayList.put(153, Util.selLang("Hari Gawai(2nd Day)", "哈日豐收節(第二天假期)", "哈日丰收节(第二天假期)"));
		vHolidayColor.put(153, 0xFF00CC00);
		
		// This put reuses key 153 and replaces the Hari Gawai second-day entry just above, so its
		// label names both observances.
		vHolidayList.put(153, Util.selLang("Hari Gawai(2nd Day)/Nuzul Al-Quran", "哈日豐收節(第二天假期)/Nuzul古蘭經", "哈日丰收节(第二天假期)/Nuzul古兰经"));
		vHolidayColor.put(153, 0xFF00CC00);
		
		vHolidayList.put(166, Util.selLang("Hari Raya Aidilfitri (1st Day)", "開齋節  (第一天假期)", "开斋节 (第一天假期))"));
		vHolidayColor.put(166, 0xFFDD3949);
	
		vHolidayList.put(167, Util.selLang("Hari Raya Aidilfitri (2nd Day)", "開齋節  (第二天假期)", "开斋节 (第二天假期)"));
		vHolidayColor.put(167, 0xFFDD3949);
	
		vHolidayList.put(168, Util.selLang("Father's Day (non-holiday)", "父親節 (非假期)", "父親節 (非假期)"));
		vHolidayColor.put(168, 0xFF5F6AFE);
		
		vHolidayList.put(188, Util.selLang("Georgetown World Heritage City Day", "喬治敦世界遺產城市日", "乔治敦世界遗产城市日"));
		vHolidayColor.put(188, 0xFF00CC00);

		vHolidayList.put(195, Util.selLang("Penang Governor's Birthday", "檳城州長生日", "槟城州长生日"));
		vHolidayColor.put(195, 0xFF00CC00);
		
		vHolidayList.put(203, Util.selLang("Sarawak's Independence from British Colonisation", "脫離英國殖民砂拉越的獨立日", "脱离英国殖民砂拉越的独立日"));
		vHolidayColor.put(203, 0xFF00CC00);
		
		// Key 209 is July 28, because 181 days come before July in a non-leap year.
		vHolidayList.put(209, Util.selLang("Agong's Birthday", "最高元首誕辰", "最高元首诞辰"));
		vHolidayColor.put(209, 0xFFDD3949);
	
		// Keys 234 and 235 are August 22 and 23 (212 + 22, 212 + 23), the days listed with 31 for
		// month 8.
		vHolidayList.put(234, Util.selLang("Hari Raya Haji(1st Day)", "哈芝節(第一天假期)", "哈芝节(第一天假期)"));
		vHolidayColor.put(234, 0xFFDD3949);
		
		vHolidayList.put(235, Util.selLang("Hari Raya Haji(2nd Day)", "哈芝節(第二天假期)", "哈芝節(第二天假期)"));
		vHolidayColor.put(235, 0xFF00CC00);
		
		vHolidayList.put(243, Util.selLang("National Day", "獨立日", "独立日"));
		vHolidayColor.put(243, 0xFFDD3949);
		
		vHolidayList.put(251, Util.selLang("Sarawak Governor's Birthday", "沙撈越州州長的生日", "沙捞越州州长的生日"));
		vHolidayColor.put(251, 0xFF00CC00);

		vHolidayList.put(254, Util.selLang("Awal Muharam", "回歷新年", "回历新年"));
		vHolidayColor.put(254, 0xFFDD3949);

		vHolidayList.put(259, Util.selLang("Malaysia Day", "馬來西亞日", "马来西亚日"));
		vHolidayColor.put(259, 0xFFDD3949);
		
		// Key 260 is September 17 (243 + 17), the day after Malaysia Day at 259.
		vHolidayList.put(260, Util.selLang("Malaysia Day Holiday", "馬來西亞日假期", "马来西亚日假期"));
		vHolidayColor.put(260, 0xFFDD3949);

		vHolidayList.put(279, Util.selLang("Sabah Governor's Birthday", "沙巴州長生日", "沙巴州长生日"));
		vHolidayColor.put(279, 0xFF00CC00);
		
		vHolidayList.put(285, Util.selLang("Melaka Governor's Birthday", "馬六甲州長生日", "马六甲州长生日"));
		vHolidayColor.put(285, 0xFF00CC00);

		vHolidayList.put(288, Util.selLang("Hari Hol Almarhum Sultan Iskandar", "Hari Hol Almarhum Sultan Iskandar", "Hari Hol Almarhum Sultan Iskandar"));
		vHolidayColor.put(288, 0xFF00CC00);
		
		vHolidayList.put(297, Util.selLang("Sultan of Pahang's Birthday", "彭亨州蘇丹誕辰 ", "彭亨州苏丹诞辰"));
		vHolidayColor.put(297, 0xFF00CC00);

		vHolidayList.put(306, Util.selLang("Sultan of Perak's Birthday", "霹靂州蘇丹誕辰", "霹雳州苏丹诞辰"));
		vHolidayColor.put(306, 0xFF00CC00);
		
		vHolidayList.put(310, Util.selLang("Deepavali", "屠妖節", "屠妖节"));
		vHolidayColor.put(310, 0xFFDD3949);
	
		vHolidayList.put(315, Util.selLang("Sultan of Kelantan's Birthday(1st Day)", "吉蘭丹州蘇丹誕辰(第一天假期)", "吉兰丹州苏丹诞辰(第一天假期)"));
		vHolidayColor.put(315, 0xFF00CC00);
		
		vHolidayList.put(316, Util.selLang("Sultan of Kelantan's Birthday(2nd Day)", "吉蘭丹州蘇丹誕辰(第二天假期)", "吉兰丹州苏丹诞辰(第二天假期"));
		vHolidayColor.put(316, 0xFF00CC00);
		
		vHolidayList.put(324, Util.selLang("Prophet Muhammad's Birthday", "先知穆罕默德誕辰", "先知穆罕默德诞辰"));
		vHolidayColor.put(324, 0xFFDD3949);

		vHolidayList.put(345, Util.selLang("Sultan of Selangor's Birthday", "雪蘭莪蘇丹誕辰", "雪兰莪苏丹诞辰"));
		vHolidayColor.put(345, 0xFF00CC00);

		// Key 359 is December 25 in a non-leap year, as in 2015 and 2017.
		vHolidayList.put(359, Util.selLang("Christmas Day", "聖誕節", "圣诞节"));
		vHolidayColor.put(359, 0xFFDD3949);
	}
	
	/**
	 * Clears the vector first, so a country other than "ML" gets an empty list rather than a
	 * previous month's days. The ML filler clears it again, which has no further effect.
	 */
	static private void initHolidayVector2015(int mMonth, Vector<Integer> vHoliday){
		vHoliday.clear();
		if (Global.country.equals("ML")){
			HolidayList.initHolidayVector2015ML(mMonth, vHoliday);
		}
	}

	/**
	 * Same clear-then-fill pattern, for 2016.
	 */
	static private void initHolidayVector2016(int mMonth, Vector<Integer> vHoliday){
		vHoliday.clear();
		if (Global.country.equals("ML")){
			HolidayList.initHolidayVector2016ML(mMonth, vHoliday);
		}	
	}
		
	/**
	 * Same clear-then-fill pattern, for 2017.
	 */
	static private void initHolidayVector2017(int mMonth, Vector<Integer> vHoliday){
		vHoliday.clear();
		if (Global.country.equals("ML")){
			HolidayList.initHolidayVector2017ML(mMonth, vHoliday);
		}
	}
	
	/**
	 * Same clear-then-fill pattern, used for 2018 and for every fallback year.
	 */
	static private void initHolidayVector2018(int mMonth, Vector<Integer> vHoliday){
		vHoliday.clear();
		if (Global.country.equals("ML")){
			HolidayList.initHolidayVector2018ML(mMonth, vHoliday);
		}	
	}

	/**
	 * Clears the vector, then writes the 2015 day-of-month numbers for mMonth into it. The method
	 * is public, so a direct call skips the country check made by initHolidayVector2015. Months 3
	 * and 4, and any value outside 1 to 12, match no case, so the vector is left empty.
	 */
	static public void initHolidayVector2015ML(int mMonth, Vector<Integer> vHoliday){
		vHoliday.clear();
		switch (mMonth){
			case 1:{
				vHoliday.add(1);
				vHoliday.add(3);
				break;
			}
			// February 19 and 20, i.e. map keys 50 and 51 (31 + 19, 31 + 20).
			case 2:{
				vHoliday.add(19);
				vHoliday.add(20);
				break;
			}	
			// May 1, 3 and 10 are keys 121, 123 and 130 (120 days come before May).
			case 5:{
				vHoliday.add(1);
				vHoliday.add(3);
				vHoliday.add(10);
				break;
			}
			case 6:{
				vHoliday.add(6);
				vHoliday.add(21);
				break;
			}
			// July 17 and 18: 181 days come before July, giving keys 198 and 199.
			case 7:{
				vHoliday.add(17);
				vHoliday.add(18);
				break;
			}
			case 8:{
				vHoliday.add(31);
				break;
			}
			case 9:{
				vHoliday.add(16);
				vHoliday.add(24);
				break;
			}
			case 10:{
				vHoliday.add(14);
				break;
			}
			case 11:{
				vHoliday.add(10);
				break;
			}
			case 12:{
				vHoliday.add(24);
				vHoliday.add(25);
				break;
			}
		}
	}

	/**
	 * Writes the 2016 day-of-month numbers for each month; every month from 1 to 12 has a case,
	 * and any other value leaves the vector empty. This method never reads Global.bShowSchool, and
	 * the days it lists line up with the public and non-holiday keys of init2016ML; school key 155
	 * (June 3), for example, is not listed for month 6.
	 */
	static public void initHolidayVector2016ML(int mMonth, Vector<Integer> vHoliday){
		vHoliday.clear();
		switch (mMonth){
			case 1:{
				vHoliday.add(1);
				vHoliday.add(14);
				vHoliday.add(17);
				vHoliday.add(24);
				vHoliday.add(25);
				break;
			}
			case 2:{
				vHoliday.add(1);
				vHoliday.add(8);
				vHoliday.add(9);
				break;
			}
			case 3:{
				vHoliday.add(4);
				vHoliday.add(23);
				vHoliday.add(25);
				break;
			}
			case 4:{
				vHoliday.add(15);
				vHoliday.add(26);
				break;
			}	
			// Adding the 121 days before May turns 1, 5, 7, 8, 17, 21, 30 and 31 into keys 122,
			// 126, 128, 129, 138, 142, 151 and 152; 8 is the non-holiday Mother's Day entry.
			case 5:{
				vHoliday.add(1);
				vHoliday.add(5);
				vHoliday.add(7);
				vHoliday.add(8);
				vHoliday.add(17);
				vHoliday.add(21);
				vHoliday.add(30);
				vHoliday.add(31);
				break;
			}
			case 6:{
				vHoliday.add(1);
				vHoliday.add(2);
				vHoliday.add(4);
				vHoliday.add(6);
				vHoliday.add(19);
				vHoliday.add(22);
				break;
			}
			case 7:{
				vHoliday.add(6);
				vHoliday.add(7);
				vHoliday.add(8);
				vHoliday.add(9);
				vHoliday.add(22);
				break;
			}
			case 8:{
				vHoliday.add(31);
				break;
			}
			case 9:{
				vHoliday.add(10);
				vHoliday.add(12);
				vHoliday.add(13);
				vHoliday.add(16);
				break;
			}
			case 10:{
				vHoliday.add(1);
				vHoliday.add(2);
				vHoliday.add(14);
				vHoliday.add(24);
				vHoliday.add(29);
				break;
			}
			case 11:{
				vHoliday.add(6);
				vHoliday.add(11);
				vHoliday.add(12);
				vHoliday.add(27);
				break;
			}
			// December 11, 12 and 25 are keys 346, 347 and 360 (335 days come before December in
			// 2016).
			case 12:{
				vHoliday.add(11);
				vHoliday.add(12);
				vHoliday.add(25);
				break;
			}
		}
	}
	
	/**
	 * Writes the 2017 day-of-month numbers, with all twelve months covered. Like the other vector
	 * tables, it ignores Global.bShowSchool, so school days never appear.
	 */
	static public void initHolidayVector2017ML(int mMonth, Vector<Integer> vHoliday){
		vHoliday.clear();
		switch (mMonth){
			case 1:{
				vHoliday.add(1);
				vHoliday.add(14);
				vHoliday.add(15);
				vHoliday.add(28);
				vHoliday.add(29);
				break;
			}
			case 2:{
				vHoliday.add(1);
				vHoliday.add(9);
				break;
			}
			case 3:{
				vHoliday.add(4);
				vHoliday.add(23);
				break;
			}
			case 4:{
				vHoliday.add(14);
				vHoliday.add(15);
				vHoliday.add(24);
				vHoliday.add(26);
				break;
			}	
			// May 14 is key 134 (120 + 14), the non-holiday Mother's Day entry.
			case 5:{
				vHoliday.add(1);
				vHoliday.add(7);
				vHoliday.add(10);
				vHoliday.add(14);
				vHoliday.add(17);
				vHoliday.add(27);
				vHoliday.add(30);
				vHoliday.add(31);
				break;
			}
			case 6:{
				vHoliday.add(1);
				vHoliday.add(2);
				vHoliday.add(3);
				vHoliday.add(12);
				vHoliday.add(18);
				vHoliday.add(25);
				vHoliday.add(26);
				break;
			}
			case 7:{
				vHoliday.add(7);
				vHoliday.add(8);
				vHoliday.add(22);
				break;
			}
			case 8:{
				vHoliday.add(31);
				break;
			}
			// September 1, 2, 9, 16 and 21 are keys 244, 245, 252, 259 and 264 (243 days come
			// before September).
			case 9:{
				vHoliday.add(1);
				vHoliday.add(2);
				vHoliday.add(9);
				vHoliday.add(16);
				vHoliday.add(21);
				break;
			}
			// October 7, 13, 18, 24 and 26 are keys 280, 286, 291, 297 and 299 (273 days come
			// before October).
			case 10:{
				vHoliday.add(7);
				vHoliday.add(13);
				vHoliday.add(18);
				vHoliday.add(24);
				vHoliday.add(26);
				break;
			}
			case 11:{
				vHoliday.add(3);
				vHoliday.add(11);
				vHoliday.add(12);
				break;
			}
			case 12:{
				vHoliday.add(1);
				vHoliday.add(11);
				vHoliday.add(25);
				break;
			}
		}
	}

	/**
	 * Writes the 2018 day-of-month numbers, with all twelve months covered. Through
	 * initHolidayVector, this is also the list that every year outside 2015 to 2017 receives.
	 */
	static public void initHolidayVector2018ML(int mMonth, Vector<Integer> vHoliday){
		vHoliday.clear();
		switch (mMonth){
			case 1:{
				vHoliday.add(1);
				vHoliday.add(14);
				vHoliday.add(21);
				vHoliday.add(31);
				break;
			}
			case 2:{
				vHoliday.add(1);
				vHoliday.add(16);
				vHoliday.add(17);
				break;
			}
			case 3:{
				vHoliday.add(4);
				vHoliday.add(23);
				vHoliday.add(30);
				break;
			}
			case 4:{
				vHoliday.add(14);
				vHoliday.add(15);
				vHoliday.add(26);
				break;
			}	
			// May 17 is key 137 (120 + 17), the day whose map entry combines two observances, so
			// one day number covers both.
			case 5:{
				vHoliday.add(1);
				vHoliday.add(7);
				vHoliday.add(13);
				vHoliday.add(17);
				vHoliday.add(29);
				vHoliday.add(30);
				vHoliday.add(31);
				break;
			}
			// June 1 and 2 are keys 152 and 153 (151 + 1, 151 + 2), and 153 also carries a
			// combined label; 15, 16 and 17 are keys 166, 167 and 168.
			case 6:{
				vHoliday.add(1);
				vHoliday.add(2);
				vHoliday.add(15);
				vHoliday.add(16);
				vHoliday.add(17);
				break;
			}
			case 7:{
				vHoliday.add(7);
				vHoliday.add(14);
				vHoliday.add(22);
				vHoliday.add(28);
				break;
			}
			// August 22, 23 and 31 are keys 234, 235 and 243 (212 days come before August).
			case 8:{
				vHoliday.add(22);
				vHoliday.add(23);
				vHoliday.add(31);
				break;
			}
			case 9:{
				vHoliday.add(8);
				vHoliday.add(11);
				vHoliday.add(16);
				vHoliday.add(17);
				break;
			}
			// October 6, 12, 15 and 24 are keys 279, 285, 288 and 297 (273 days come before
			// October).
			case 10:{
				vHoliday.add(6);
				vHoliday.add(12);
				vHoliday.add(15);
				vHoliday.add(24);
				break;
			}
			case 11:{
				vHoliday.add(2);
				vHoliday.add(6);
				vHoliday.add(11);
				vHoliday.add(12);
				vHoliday.add(20);
				break;
			}
			// December 11 and 25 are keys 345 and 359 (334 days come before December in a non-leap
			// year).
			case 12:{
				vHoliday.add(11);
				vHoliday.add(25);
				break;
			}
		}
	}
}
