/*
 * Holds the selected environment type as a static string and maps it to an EnvironmentEnum, saving
 * the resolved type code under "EnvironmentEnum" in shared preferences on every lookup.
 */
package com.gardera.letter.letterphi.constant;

import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.utils.AppSharePrefersManager;

/**
 * 环境类型常量
 *
 */
public class EnvironmentConstants {

	// 当前环境类型
	private static String TYPE = "0";

	public static EnvironmentEnum getEnvironmentEnum() {
		AppSharePrefersManager sharedPres = LetterPhiApplication.getInstance().getSharedPres();
		EnvironmentEnum environment = null;
		// Any unrecognized value, for example "5", is saved as "0" and treated as ONLINE; a null
		// TYPE makes this switch throw NullPointerException.
		switch (TYPE) {
			case "0":
				sharedPres.save("EnvironmentEnum","0");
				environment = EnvironmentEnum.ONLINE;
				break;
			case "1":
				sharedPres.save("EnvironmentEnum","1");
				environment = EnvironmentEnum.DEV;
				break;
			case "2":
				sharedPres.save("EnvironmentEnum","2");
				environment = EnvironmentEnum.QA;
				break;
			default:
				sharedPres.save("EnvironmentEnum","0");
				environment = EnvironmentEnum.ONLINE;
				break;
		}
        return environment;
	}

	public static void setEnvironmentEnum(String type) {
		// Only the static field changes; nothing is persisted until getEnvironmentEnum is next
		// called.
		EnvironmentConstants.TYPE = type;
	}

	/**
	 * 环境
	 * 
	 */
	public enum EnvironmentEnum {
		// 正式环境
		ONLINE,
		// 开发环境
		DEV,
		// QA环境
		QA;
    }

}
