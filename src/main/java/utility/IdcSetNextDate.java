/*
 * Computes next month's date string from date's year and month and payment_enddate's day, capped
 * at next month's length.
 */
package utility;

import java.sql.Date;

public class IdcSetNextDate {
	
	public static String setNext(Date date, Date payment_enddate){
		
		
		int mon[] = {31,28,31,30,31,30,31,31,30,31,30,31};
		String result = "";
		 
		String[] dateParts = date.toString().split("-");
		System.out.println("결과 : "+dateParts[0]+" "+dateParts[1]+" "+dateParts[2]);
		
		String[] endParts = payment_enddate.toString().split("-");
		System.out.println("결과 : "+endParts[0]+" "+endParts[1]+" "+endParts[2]);
		
		
		int y = 0;
		int m = 0;
		int d = 0;
		
		y = Integer.parseInt(dateParts[0]);
		m = Integer.parseInt(dateParts[1]);
		d = Integer.parseInt(endParts[2]);
		
		// 12월이면 다음 해 1월로 넘어감
		if(m==12){
			m = 0;
			y += 1;
		}
		
		// 다음 달의 마지막 날을 넘지 않도록 맞춤
		if(d >= mon[m]){
			d = mon[m];
		}
		
		result = y+"-"+(m+1)+"-"+d;
		
		System.out.println("결과: "+result);
		
		return result;
		
	}

}
