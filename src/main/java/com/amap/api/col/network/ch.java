/*
 * Detects which vendor Android system the device runs and records its version into the matching cg
 * value. a() resolves the type once from Build.MANUFACTURER and caches it in the volatile field.
 * When the direct match yields an empty name, it tries each known type in turn. Each probe reads
 * system properties through OooO0Oo, which consults the Properties snapshot taken from one getprop
 * run at class load and only starts a per-key getprop when the snapshot lacks the key. A positive
 * probe stores the parsed version through OooO0O0 and the raw string through b.
 */
package com.amap.api.col.network;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @apiNote Rom 相关工具箱
 */
public final class ch {
    /**
     * @apiNote 缓存类型
     */
    public static volatile cg OooO00o;


    /**
     * Filled once during class initialisation from the whole getprop output. Properties.load
     * splits a line such as [ro.build.id]: [ABC] at the colon, so keys keep their brackets and
     * values look like [ABC]; that is why OooO0Oo wraps the key and strips the brackets. If the
     * process fails, the set stays empty and every lookup falls through to a separate getprop
     * call.
     */
    public static Properties OooO0O0 = OooO0o0();

    /**
     * @param manufacturer 标记
     * @return 识别出的系统类型
     * @apiNote 根据标记识别系统
     */
    public static cg OooO00o(String manufacturer) {
        // A null or empty manufacturer, a name that matches no listed type, or a matched type
        // whose probe fails all end at cg.Other. Names are compared exactly, so case matters, and
        // only the one matching branch's probe runs.
        if (manufacturer != null && manufacturer.length() > 0) {
            if (manufacturer.equals(cg.MIUI.a())) {
                if (OooO0OO(cg.MIUI)) return cg.MIUI;
            } else if (manufacturer.equals(cg.Flyme.a())) {
                if (OooO0o(cg.Flyme)) return cg.Flyme;
            } else if (manufacturer.equals(cg.EMUI.a())) {
                if (OooO0oo(cg.EMUI)) return cg.EMUI;
            } else if (manufacturer.equals(cg.ColorOS.a())) {
                if (OooO(cg.ColorOS)) return cg.ColorOS;
            } else if (manufacturer.equals(cg.FuntouchOS.a())) {
                if (OooOO0(cg.FuntouchOS)) return cg.FuntouchOS;
            } else if (manufacturer.equals(cg.SmartisanOS.a())) {
                if (OooOO0O(cg.SmartisanOS)) return cg.SmartisanOS;
            } else if (manufacturer.equals(cg.AmigoOS.a())) {
                if (OooOO0o(cg.AmigoOS)) return cg.AmigoOS;
            } else if (manufacturer.equals(cg.EUI.a())) {
                if (OooOOO0(cg.EUI)) return cg.EUI;
            } else if (manufacturer.equals(cg.Sense.a())) {
                if (OooOOO(cg.Sense)) return cg.Sense;
            } else if (manufacturer.equals(cg.LG.a())) {
                if (OooOOOO(cg.LG)) return cg.LG;
            } else if (manufacturer.equals(cg.Google.a())) {
                if (OooOOOo(cg.Google)) return cg.Google;
            } else if (manufacturer.equals(cg.NubiaUI.a())) {
                if (OooOOo0(cg.NubiaUI)) return cg.NubiaUI;
            }
        }
        return cg.Other;
    }

    public static void OooO0O0(cg rom, String ver) {
        // The pattern finds the first run of digits and dots. For V12.5.1 that run is 12.5.1,
        // which is stored whole, and the text before its first dot, 12, is stored as the major
        // number.
        String pattern = "([\\d.]+)[^\\d]*";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(ver);
        if (m.find()) {
            try {
                String fullVersion = m.group(1);
                rom.a(fullVersion);
                // A run that starts with a dot, such as .5, splits into an empty first piece, so
                // parseInt throws and is caught. The full version is then already set but the
                // major number is not; a number too large for int ends the same way.
                String main = fullVersion.split("\\.")[0];
                rom.a(Integer.parseInt(main));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean OooO0OO(cg rom) {
        // The version-name property only serves as the marker. The version itself is parsed from
        // the incremental build property, which can hold a different string.
        String miuiVersionName = OooO0Oo("ro.miui.ui.version.name");//MIUI版本
        if (!TextUtils.isEmpty(miuiVersionName)) {
            String ver = OooO0Oo("ro.build.version.incremental");
            OooO0O0(rom, ver);
            rom.b(ver);
            return true;
        }
        return false;
    }

    public static boolean OooO0o(cg rom) {
        String flymePublished = OooO0Oo("ro.flyme.published");//FLYME系统
        String meizuName = OooO0Oo("ro.meizu.setupwizard.flyme"); //魅族
        // Either marker property being non-empty is enough. The version then comes from the
        // display id.
        if (!TextUtils.isEmpty(flymePublished) || !TextUtils.isEmpty(meizuName)) {
            String ver = OooO0Oo("ro.build.display.id");
            OooO0O0(rom, ver);
            rom.b(ver);
            return true;
        }
        return false;
    }

    public static boolean OooO0oo(cg rom) {
        String emuiVersionName = OooO0Oo("ro.build.version.emui");//EMUI_SDK系统
        if (!TextUtils.isEmpty(emuiVersionName)) {
            OooO0O0(rom, emuiVersionName);
            rom.b(emuiVersionName);
            return true;
        }
        return false;
    }

    /**
     * 检查ColorOS
     */
    public static boolean OooO(cg rom) {
        String colorOSName = OooO0Oo("ro.build.version.opporom");//Color系统
        if (!TextUtils.isEmpty(colorOSName)) {
            OooO0O0(rom, colorOSName);
            rom.b(colorOSName);
            return true;
        }
        return false;
    }

    /**
     * @param rom 系统
     * @return 是否是FuntouchOS
     */
    public static boolean OooOO0(cg rom) {
        String funtouchOSName = OooO0Oo("ro.vivo.os.build.display.id");//funtouch系统
        if (!TextUtils.isEmpty(funtouchOSName)) {
            OooO0O0(rom, funtouchOSName);
            rom.b(funtouchOSName);
            return true;
        }
        return false;
    }

    public static boolean OooOO0O(cg rom) {
        String smartisan = OooO0Oo("ro.smartisan.version");//Smartisan系统
        if (!TextUtils.isEmpty(smartisan)) {
            OooO0O0(rom, smartisan);
            rom.b(smartisan);
            return true;
        }
        return false;
    }

    public static boolean OooOO0o(cg rom) {
        String amigo = OooO0Oo("ro.build.display.id");//AmigoOS
        if (!TextUtils.isEmpty(amigo)) {
            String regex = "amigo([\\d.]+)[a-zA-Z]*";
            // String.matches needs the whole display id to fit, and case counts: amigo3.5.1
            // passes, but Amigo3.5 and amigo3.5-beta do not.
            if (amigo.matches(regex)){
                OooO0O0(rom, amigo);
                rom.b(amigo);
                return true;
            }
        }
        return false;
    }

    public static boolean OooOOO0(cg rom) {
        String eui = OooO0Oo("ro.letv.release.version");//Eui系统
        if (!TextUtils.isEmpty(eui)) {
            OooO0O0(rom, eui);
            rom.b(eui);
            return true;
        }
        return false;
    }

    public static boolean OooOOO(cg rom) {
        String sense = OooO0Oo("ro.build.sense.version");//HTC
        if (!TextUtils.isEmpty(sense)) {
            OooO0O0(rom, sense);
            rom.b(sense);
            return true;
        }
        return false;
    }

    public static boolean OooOOOO(cg rom) {
        String lg = OooO0Oo("sys.lge.lgmdm_version");//LG
        if (!TextUtils.isEmpty(lg)) {
            OooO0O0(rom, lg);
            rom.b(lg);
            return true;
        }
        return false;
    }

    public static boolean OooOOOo(cg rom) {
        String google = OooO0Oo("ro.com.google.clientidbase");//google
        // Only the exact value android-google counts. Unlike the other probes, the major number
        // here is the API level from Build.VERSION.SDK_INT rather than a parsed release number,
        // and a(String) is not called.
        if ("android-google".equals(google)) {
            String androidVersion = OooO0Oo("ro.build.version.release");
            rom.a(Build.VERSION.SDK_INT);
            rom.b(androidVersion);
            return true;
        }
        return false;
    }

    public static boolean OooOOo0(cg rom) {
        String nubia = OooO0Oo("ro.build.nubia.rom.code");//努比亚
        if (!TextUtils.isEmpty(nubia)) {
            OooO0O0(rom, nubia);
            rom.b(nubia);
            return true;
        }
        return false;
    }


    /**
     * Runs getprop for one key and returns only the first line of its output. An IOException
     * yields null, and empty output also yields null because readLine returns null at end of
     * stream.
     */
    public static String OooO0oO(String key) {
        BufferedReader reader = null;
        String prop = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            prop = reader.readLine();
            reader.close();
        } catch (IOException ignored) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return prop;
    }

    public static String OooO0Oo(String key) {
        String value = OooO0O0.getProperty("[" + key + "]", null);
        if (TextUtils.isEmpty(value)) {
            return OooO0oO(key);
        }
        // replace removes every bracket, including any inside the value itself.
        return value.replace("[", "").replace("]", "");
    }

    /**
     * @return 系统名称
     */
    public static cg a() {
        // Double-checked locking on the volatile field: the first caller detects and publishes the
        // type, and later callers return it without locking. If detection throws, the field stays
        // null, null is returned, and the next call tries again.
        if (OooO00o == null) {
            synchronized (ch.class) {
                if (OooO00o == null) {
                    try {
                        cg romType = OooO00o(android.os.Build.MANUFACTURER);
                        if ("".equals(romType.a())) {
                            List<String> list = Arrays.asList(cg.MIUI.a(), cg.Flyme.a(), cg.EMUI.a(),
                                    cg.ColorOS.a(), cg.FuntouchOS.a(), cg.SmartisanOS.a(), cg.AmigoOS.a(),
                                    cg.Sense.a(), cg.LG.a(), cg.Google.a(), cg.NubiaUI.a());
                            // Tries the listed types in order and stops at the first result whose
                            // a() is non-empty. Each OooO00o call runs that type's probe, so the
                            // loop may read several properties before it stops.
                            for (String item : list) {
                                romType = OooO00o(item);
                                if (!"".equals(romType.a())) {
                                    break;
                                }
                            }
                            // 全部未识别时归为其他系统
                            if ("".equals(romType.a())) {
                                romType = cg.Other;
                            }
                        }
                        OooO00o = romType;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return OooO00o;
    }


    /**
     * Starts one getprop process with no key and loads all of its output. On failure it prints the
     * trace and returns whatever was loaded, possibly nothing.
     */
    public static Properties OooO0o0() {
        Properties systemProperties = new Properties();
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            systemProperties.load(process.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemProperties;
    }

}
