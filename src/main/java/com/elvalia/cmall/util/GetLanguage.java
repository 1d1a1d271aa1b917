/*
 * Looks up the display language object in ObjectCacher without removing it, and reads one warning
 * text from it.
 */
package com.elvalia.cmall.util;

import com.elvalia.cmall.common.model.DisplayLang;

public class GetLanguage {
	public static DisplayLang getLang() {
		return (DisplayLang) ObjectCacher.get(Constant.DISPLAYLANG_INSTANCE,false);
	}
	
	public static String getPleaseWait() {
		return getLang().getSystemWarning().getWarning11();
	}
}
