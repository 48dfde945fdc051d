/*
 * The account settings' paths of the community server stand-in (see Backend.java): changing the
 * password, changing the bound phone (old number verified by SMS, then the new one), cancelling the
 * account, the personalised-service flag and unbinding a room (the rooms are HomeRoutes' state).
 *
 * Seeded state: the personalised service is on for every account until it is turned off.
 */
package backend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AccountRoutes {

    /** SMS action types of the change-phone codes (see the send/verifyCode comment in Backend). */
    static final int SMS_OLD_PHONE = 5;
    static final int SMS_NEW_PHONE = 6;

    static final class AccountState {
        /** User ids whose old phone was verified, so a new phone may be bound. */
        final Set<String> oldPhoneVerified = new HashSet<>();
        /** Personalised service per user id (absent = on). */
        final Map<String, Boolean> personalized = new HashMap<>();
    }

    private static AccountState account;
    private static Backend.State accountOf;

    /** The account-settings state of the running backend (fresh with each start). */
    static synchronized AccountState state() {
        if (accountOf != Backend.state) {
            account = new AccountState();
            accountOf = Backend.state;
        }
        return account;
    }

    /**
     * Checks the newest change-phone code sent to the phone for the action and uses it up; returns
     * an error text or null.
     */
    private static String useCode(String mobile, int actionType, String code) {
        Backend.SmsSession found = null;
        String foundId = null;
        for (Map.Entry<String, Backend.SmsSession> e : Backend.state.smsSessions.entrySet()) {
            Backend.SmsSession s = e.getValue();
            if (s.mobile.equals(mobile) && s.actionType == actionType && (found == null || s.expires > found.expires)) {
                found = s;
                foundId = e.getKey();
            }
        }
        if (found == null || found.expires < System.currentTimeMillis()) return "验证码已失效，请重新获取";
        if (!found.code.equals(code)) return "验证码错误";
        Backend.state.smsSessions.remove(foundId);
        return null;
    }

    private static String[] segments(Backend.Request r) {
        return r.path.substring(1).split("/");
    }

    static void register() {
        // Change password. PUT, body {phone (the account's), password (8-16, digit+lower+upper)} -> null.
        Backend.route("PUT", "/encrypt/user/resetPwd", r -> {
            Backend.Account a = r.account();
            String phone = r.required("phone");
            String password = r.required("password");
            if (!phone.equals(a.mobile)) throw new Backend.ApiError(Backend.CODE_FAIL, "手机号与当前账号不符");
            if (!password.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(.{8,16})$")) {
                throw new Backend.ApiError(Backend.CODE_FAIL, "密码需为8-16位，包含数字、大写与小写字母");
            }
            a.password = password;
            Backend.log("password of " + a.mobile + " changed");
            return null;
        });

        // Change-phone SMS code. POST, body {mobile} -> a message; an old-phone code for the own number until it is verified, else a new-phone code.
        Backend.route("POST", "/encrypt/system/house/updateMobile/sendVerify", r -> {
            Backend.Account a = r.account();
            String mobile = r.required("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Backend.ApiError(Backend.CODE_FAIL, "手机号格式不正确");
            boolean oldStep = mobile.equals(a.mobile) && !state().oldPhoneVerified.contains(a.userId);
            Backend.state.sendSms(mobile, oldStep ? SMS_OLD_PHONE : SMS_NEW_PHONE);
            return "验证码已发送";
        });

        // Verify the old phone. POST, body {mobile, verifyCode} -> a message.
        Backend.route("POST", "/encrypt/system/house/updateMobile/verifyOldMobile", r -> {
            Backend.Account a = r.account();
            String mobile = r.required("mobile");
            if (!mobile.equals(a.mobile)) throw new Backend.ApiError(Backend.CODE_FAIL, "原手机号不正确");
            String err = useCode(mobile, SMS_OLD_PHONE, r.str("verifyCode"));
            if (err != null) throw new Backend.ApiError(Backend.CODE_FAIL, err);
            state().oldPhoneVerified.add(a.userId);
            return "验证成功";
        });

        // Bind the new phone (old one verified first). POST, body {mobile, verifyCode} -> 1 bound, 0 the number already has an account.
        Backend.route("POST", "/encrypt/system/house/updateMobile/verifyNewMobile", r -> {
            Backend.Account a = r.account();
            String mobile = r.required("mobile");
            AccountState s = state();
            if (!s.oldPhoneVerified.contains(a.userId)) throw new Backend.ApiError(Backend.CODE_FAIL, "请先验证原手机号");
            String err = useCode(mobile, SMS_NEW_PHONE, r.str("verifyCode"));
            if (err != null) throw new Backend.ApiError(Backend.CODE_FAIL, err);
            if (Backend.state.accountsByMobile.containsKey(mobile)) return 0;
            Backend.Account moved = new Backend.Account(a.userId, mobile, a.password, a.nickName);
            moved.avatar = a.avatar;
            Backend.state.accountsByMobile.remove(a.mobile);
            Backend.state.accountsByMobile.put(mobile, moved);
            s.oldPhoneVerified.remove(a.userId);
            Backend.log("phone of " + a.userId + " changed from " + a.mobile + " to " + mobile);
            return 1;
        });

        // Cancel the account. DELETE ?appName=&entrance= -> null; the account, its sessions and its rooms are gone.
        Backend.route("DELETE", "/encrypt/house", r -> {
            Backend.Account a = r.account();
            Backend.state.accountsByMobile.remove(a.mobile);
            Backend.state.revokeUser(a.userId);
            HomeRoutes.home().roomsOfUser.remove(a.userId);
            state().personalized.remove(a.userId);
            Backend.log("account " + a.mobile + " cancelled (" + r.query.get("appName") + "/" + r.query.get("entrance") + ")");
            return null;
        });

        // Personalised service. GET /get_personalized_service/{hId} -> Boolean.
        Backend.route("GET", "/get_personalized_service/*", r -> {
            Backend.Account a = r.account();
            if (!a.userId.equals(segments(r)[1])) throw new Backend.ApiError(Backend.CODE_FAIL, "无权查看该用户的数据");
            return state().personalized.getOrDefault(a.userId, true);
        });

        // Save it. GET /save_personalized_service/{hId}/{status "true"|"false"} -> the saved Boolean.
        Backend.route("GET", "/save_personalized_service/*", r -> {
            Backend.Account a = r.account();
            String[] seg = segments(r);
            if (seg.length != 3 || !a.userId.equals(seg[1])) throw new Backend.ApiError(Backend.CODE_FAIL, "无权修改该用户的数据");
            if (!seg[2].equals("true") && !seg[2].equals("false")) throw new Backend.ApiError(Backend.CODE_FAIL, "状态不正确");
            boolean on = Boolean.parseBoolean(seg[2]);
            state().personalized.put(a.userId, on);
            return on;
        });

        // Unbind a room. POST, body {roomId, roomName} -> a message; the room leaves the user's house detail.
        Backend.route("POST", "/encrypt/system/house/unbindRoom", r -> {
            Backend.Account a = r.account();
            String roomId = r.required("roomId");
            List<String> rooms = HomeRoutes.home().roomsOfUser.get(a.userId);
            if (rooms == null || !rooms.remove(roomId)) throw new Backend.ApiError(Backend.CODE_FAIL, "未绑定该房屋");
            Backend.log("room " + roomId + " (" + r.str("roomName") + ") unbound from " + a.mobile);
            return "解绑成功";
        });
    }
}
