/*
 * Stores the SKU chosen for purchase in a static field shared across the app, and lazily builds
 * one shared SessionManager instance that cannot be cloned.
 */
package com.pelberel.loveslotsfree;

public class SessionManager {

	
	private static String SKUToBePurchased;
 public static String getSKUToBePurchased() {
		return SKUToBePurchased;
	}

	public static void setSKUToBePurchased(String sKUToBePurchased) {
		SKUToBePurchased = sKUToBePurchased;
	}

private static SessionManager singletonObject;
   
 /**
  * Synchronized so that two threads calling at once cannot both see null and each build an
  * instance.
  */
 public static  synchronized SessionManager getSingletonObject()
 {
      if (singletonObject == null)
      {
         singletonObject = new SessionManager();
      }
      return singletonObject;
 }       

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }
}
