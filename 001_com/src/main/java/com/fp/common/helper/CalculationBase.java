package com.fp.common.helper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Types of calculation base.
 * 
 * 
 * 
 */
public enum CalculationBase {
	B360360(360,360,30,"360/360"),
	B360365(360,365,30,"360/365"),
	B365360(365,360,1,"365/360"),
	B365365(365,365,1,"365/365");

	
	private int yearBase;
	private int monthBase;
	private int days;
	private String baseCode = "";

	/**
	 * The first argument is stored as the month base and the second as the year base, so B360365
	 * has month base 360 and year base 365.
	 */
	CalculationBase(int pMonth,int pYearbase,int pDays,String pBaseCode) {
		yearBase = pYearbase;
		monthBase = pMonth;
		days = pDays;
		baseCode = pBaseCode;
	}

	/**
	 * Get the Year base
	 * 
	 * @return
	 */
	public int getYearBase() {
		return yearBase;
	}
	/**
	 * Get the the month days
	 * 
	 * @return
	 */
	public int getMonthDays(int pMonth,int pYear) throws Exception {
		// A days value of 1 means the real calendar month length. pMonth is zero-based as in
		// Calendar, e.g. (1, 2024) gives 29.
		if (days == 1) {
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(new Date());
			cal.set(Calendar.YEAR, pYear);
			cal.set(Calendar.MONTH, pMonth);
			// Day 1 stops today's day of month from rolling the date into the next month, e.g. the
			// 31st set to February.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		} else
			return days;
	}
	/**
	 * Get the the year days
	 * 
	 * @return
	 */
	public int getYearDays(int pYear) throws Exception {
		if (days == -1) {
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime(new Date());
			cal.set(Calendar.YEAR, pYear);
			cal.set(Calendar.MONTH, 0);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			return cal.getMaximum(Calendar.DAY_OF_YEAR);
		} else
			return yearBase;
	}
	/**
	 * Get the base code
	 * 
	 * @return
	 */
	public String getBaseCode() throws Exception{
		return baseCode;
	}

	/**
	 * Get the month base
	 * 
	 * @return
	 */
	public int getMonthBase() throws Exception{
		return monthBase;
	}
	/**
	 * Get the day
	 * 
	 * @return
	 */
	public int getDay() throws Exception{
		return days;
	}

	/**
	 * Get Calculation base from the code
	 * @param pBaseCode
	 * @return
	 * @throws Exception
	 */
	public static CalculationBase getCalculationBase(String pBaseCode)
			throws Exception {
		CalculationBase ctype = null;
		// Returns null when no code matches. A null code throws NullPointerException in compareTo.
		for (CalculationBase obj : CalculationBase.values()) {
			if (obj.baseCode.compareTo(pBaseCode) == 0)
				ctype = obj;
		}
		return ctype;
	}
}
