/*
 * Carries an item's date settings (start, end, all-day flag and recurrence period, interval and
 * end) as one Serializable value, built either from raw dates or from an Item. Start and end are
 * held as Calendars, and each change to either one through its setter recomputes the cached
 * millisecond gap between them, so getIntervalBetween stays current without a separate call.
 * Getters expose both a Calendar and a Date view of each stored moment, and return null where no
 * date was given.
 */
package com.welmevia.ui.activity;

import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemRecurringPeriod;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class DatePickerExtra implements Serializable
{
	/**
	 * Explicit serial version; Java serialization compares it against the stream's value when an
	 * instance is read back.
	 */
	private static final long serialVersionUID = 1230979220895380064L;
	
	private Calendar	startCalendar;
	//this is cloned to prevent further modifcations of internal state they can be done via set methods anyway
	//if we do not clone we loose encapsulation.
	private Calendar	endCalendar;
	/**
	 * Milliseconds from start to end. It is -1 whenever start or end is null, and negative if end
	 * comes before start.
	 */
	private long		intervalBetween	= -1;
	private boolean		allDay;
	
	private ItemRecurringPeriod	recurring;
	private Calendar			recurringEndCalendar;
	private int					recurringInterval;
	
	public DatePickerExtra(Date startDate, Date endDate, boolean isAllDay, ItemRecurringPeriod recurring, int recurringInter, Date recurringEnd)
	{
		// Going through the setters instead of assigning fields makes each call refresh
		// intervalBetween. After this first call end is still null, so the value stays -1 until
		// the next line sets end.
		setStartCalendar(dateToCalendar(startDate));
		
		setEndCalendar(dateToCalendar(endDate));
		
		allDay = isAllDay;
		
		setRecurring(recurring);
		
		setRecurringInterval(recurringInter);
		
		// Assigned directly because the recurrence end plays no part in intervalBetween.
		recurringEndCalendar = dateToCalendar(recurringEnd);
	}

	public DatePickerExtra(Item item)
	{
		this(item.getStartDate(), item.getEndDate(), item.getIsAllDay(), 
				item.getRecurring(), item.getRecurringInterval(), 
				item.getRecurringEndTime());
	}

	public Calendar getEndCalendar()
	{
		return endCalendar == null ? null : (Calendar) endCalendar.clone();
	}
	
	public void setEndCalendar(Calendar endCalendar)
	{
		this.endCalendar = endCalendar;
		// Recomputed here because the gap depends on both endpoints; setStartCalendar does the
		// same.
		calculateIntervalBetween();
	}
	
	public Date getEndDate()
	{
		return endCalendar == null ? null : endCalendar.getTime();
	}
	
	public long getIntervalBetween()
	{
		return intervalBetween;
	}
	
	public ItemRecurringPeriod getRecurring()
	{
		return recurring;
	}
	
	public void setRecurring(ItemRecurringPeriod recurring)
	{
		this.recurring = recurring;
	}
	
	public Calendar getRecurringEndCalendar()
	{
		return recurringEndCalendar;
	}
	
	public void setRecurringEndCalendar(Calendar recurringEndCalendar)
	{
		this.recurringEndCalendar = recurringEndCalendar;
	}
	
	public Date getRecurringEndDate()
	{
		return recurringEndCalendar == null ? null : recurringEndCalendar.getTime();
	}

	public int getRecurringInterval()
	{
		return recurringInterval;
	}

	public void setRecurringInterval(int recurringInterval)
	{
		this.recurringInterval = recurringInterval;
	}
	
	public Calendar getStartCalendar()
	{
		return startCalendar == null ? null : (Calendar) startCalendar.clone();
	}
	
	public void setStartCalendar(Calendar startCalendar)
	{
		this.startCalendar = startCalendar;
		calculateIntervalBetween();
	}
	
	public Date getStartDate()
	{
		return startCalendar == null ? null : startCalendar.getTime();
	}
	
	public boolean isAllDay()
	{
		return allDay;
	}
	
	public void setAllDay(boolean allDay)
	{
		this.allDay = allDay;
	}
	
	private Calendar dateToCalendar(Date date)
	{
		if(date == null)
		{
			return null;
		}
		
		// Calendar.getInstance uses the default time zone and locale, so field values such as the
		// hour follow device settings while the instant still matches the Date.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		
		return calendar;
	}
	
	private void calculateIntervalBetween()
	{
		if(startCalendar == null || endCalendar == null)
		{
			intervalBetween = -1;
			
			return;
		}
		
		long startTime = startCalendar.getTimeInMillis();
		
		long endTime = endCalendar.getTimeInMillis();
		
		// Example: a start of 10:00 and an end of 11:30 on the same day give 5,400,000 ms.
		intervalBetween = endTime - startTime;
	}

    
}
