/*
 * Backend stand-in, accounts: login by password and by SMS code, WeChat (openid) registration and
 * login, finding an account, passwords, feedback, logout, revoking an account, the update check.
 * SMS codes are issued here and can be read back by tests (Backend.smsCode) or people (the
 * server's log line, or GET stub/sms?mobile=...).
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class AccountApi {

    static void register() {
        Backend.route("api/customer/login", AccountApi::loginByPassword);
        Backend.route("api/customer/loginByCode", AccountApi::loginByCode);
        Backend.route("api/customer/checkMobileIsExistence", AccountApi::checkMobile);
        Backend.route("api/customer/sendCodeToBindMobile", AccountApi::sendCode);
        Backend.route("api/customer/registerOther", AccountApi::registerOther);
        Backend.route("api/customer/checkOpenidIsExistence", AccountApi::checkOpenid);
        Backend.route("account/retrieve/sendCode", AccountApi::retrieveSendCode);
        Backend.route("account/retrieve/changeNewWechatId", AccountApi::changeNewWechatId);
        Backend.route("api/customer/setFirstPassword", AccountApi::setFirstPassword);
        Backend.route("api/customer/setPassword", AccountApi::setPassword);
        Backend.route("api/customer/sendSmsCodeToDefaultMobile", AccountApi::sendCodeToOwnMobile);
        Backend.route("api/outCash/bindOutCashPassword", AccountApi::bindOutCashPassword);
        Backend.route("api/feedback/getfeedback", AccountApi::feedback);
        Backend.route("api/customer/logout", AccountApi::logout);
        Backend.route("api/customer/destroy", AccountApi::destroy);
        Backend.route("api/version/upgradeTips", AccountApi::upgradeTips);
        Backend.route("stub/sms", req -> Backend.ok(Backend.db.smsCodes.get(req.p("mobile"))));
    }

    /** The user data of a login reply. */
    static Map<String, Object> user(Db.User u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", u.token);
        data.put("customerId", u.customerId);
        data.put("nickName", u.nickName);
        data.put("sex", u.sex);
        data.put("age", u.age);
        data.put("mobile", u.mobile);
        data.put("photo", u.photo);
        data.put("usersign", u.usersign);
        data.put("inviteCode", u.inviteCode);
        return data;
    }

    /** A new session: token and IM signature; the device remembers the account that logged in. */
    private static Map<String, Object> login(Backend.Req req, Db.User u) {
        Backend.db.deviceLogins.put(req.device, u);
        u.lastLoginTime = System.currentTimeMillis();
        u.online = 1;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.usersign = "sig-" + u.customerId + "-" + u.token.substring(0, 8);
        return Backend.ok(user(u));
    }

    private static Db.User caller(Backend.Req req) {
        return req.me != null ? req.me : Backend.db.byId(req.p("customerId"));
    }

    private static Object loginByPassword(Backend.Req req) {
        Db.User u = Backend.db.byMobile(req.p("mobile"));
        if (u == null || u.password == null || !u.password.equals(req.p("password"))) {
            return Backend.fail(-1, "账号或密码错误");
        }
        return login(req, u);
    }

    private static Object loginByCode(Backend.Req req) {
        String mobile = req.p("mobile");
        if (!Backend.db.useCode(mobile, req.p("code"))) {
            return Backend.fail(-1, "验证码错误");
        }
        Db.User u = Backend.db.byMobile(mobile);
        if (u == null) {
            u = Backend.db.newUser();
            u.mobile = mobile;
            Map<String, String> profile = Backend.db.pendingRegistrations.remove(mobile);
            if (profile != null) {
                fill(u, profile);
            }
        }
        return login(req, u);
    }

    /** result true: the mobile has no account yet and must register. */
    private static Object checkMobile(Backend.Req req) {
        Map<String, Object> reply = Backend.ok(null);
        reply.put("result", Backend.db.byMobile(req.p("mobile")) == null);
        return reply;
    }

    /** Sends a code; with a profile (age present) it also keeps the registration for the code login. */
    private static Object sendCode(Backend.Req req) {
        String mobile = req.p("mobile");
        if (mobile.length() != 11) {
            return Backend.fail(-1, "手机号格式不正确");
        }
        if (req.params.containsKey("age")) {
            Backend.db.pendingRegistrations.put(mobile, req.params);
        }
        Backend.db.issueCode(mobile);
        return Backend.ok(null);
    }

    private static void fill(Db.User u, Map<String, String> p) {
        u.nickName = p.get("nickName");
        u.sex = p.get("sex") == null ? "" : p.get("sex");
        u.age = parse(p.get("age"));
        u.photo = p.get("customerPhoto");
        u.album = p.get("photo");
        u.affectiveStatus = parse(p.get("affectiveStatus"));
        u.nativePlace = p.get("nativePlace");
        u.appearPlace = parse(p.get("appearPlace"));
        u.isDate = parse(p.get("isDate"));
        u.invitedBy = p.get("inviteCode");
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * WeChat registration (with a profile: age present) or WeChat login of a known openid. An
     * openid the app could not get ("null") never matches an account: the profile goes to the
     * account that logged in without a gender, else it registers a new one.
     */
    private static Object registerOther(Backend.Req req) {
        String weixin = req.p("weixin");
        boolean known = !weixin.isEmpty() && !"null".equals(weixin);
        Db.User u = known ? Backend.db.byWeixin(weixin) : withoutGender(req);
        boolean profile = req.params.containsKey("age");
        if (u == null) {
            if (!profile) {
                return Backend.fail(-1, "用户不存在");
            }
            u = Backend.db.newUser();
            u.weixin = weixin;
        }
        if (profile && u.sex.isEmpty()) {
            fill(u, req.params);
        }
        return login(req, u);
    }

    /** The account of this login (its token, else the device's last login) while it has no gender. */
    private static Db.User withoutGender(Backend.Req req) {
        Db.User u = req.me != null && req.me.sex.isEmpty() ? req.me : Backend.db.deviceLogins.get(req.device);
        return u != null && u.sex.isEmpty() ? u : null;
    }

    /** code -1: no account with this openid. */
    private static Object checkOpenid(Backend.Req req) {
        return Backend.db.byWeixin(req.p("openid")) == null ? Backend.fail(-1, "用户不存在") : Backend.ok(null);
    }

    private static Object retrieveSendCode(Backend.Req req) {
        String mobile = req.p("mobile");
        if (Backend.db.byMobile(mobile) == null) {
            return Backend.fail(-1, "该手机号未注册");
        }
        Backend.db.issueCode(mobile);
        return Backend.ok(null);
    }

    /** Moves the account of a mobile to a new WeChat openid, after its SMS code. */
    private static Object changeNewWechatId(Backend.Req req) {
        Db.User u = Backend.db.byMobile(req.p("mobile"));
        if (u == null) {
            return Backend.fail(-1, "该手机号未注册");
        }
        if (!Backend.db.useCode(req.p("mobile"), req.p("code"))) {
            return Backend.fail(-1, "验证码错误");
        }
        u.weixin = req.p("weixin");
        return Backend.ok(null);
    }

    private static Object setFirstPassword(Backend.Req req) {
        Db.User u = caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (req.p("newPassword").length() < 6) {
            return Backend.fail(-1, "密码至少6位");
        }
        u.password = req.p("newPassword");
        return Backend.ok(null);
    }

    private static Object setPassword(Backend.Req req) {
        Db.User u = caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (u.password == null || !u.password.equals(req.p("oldPassword"))) {
            return Backend.fail(-1, "原密码错误");
        }
        if (req.p("newPassword").length() < 6) {
            return Backend.fail(-1, "密码至少6位");
        }
        u.password = req.p("newPassword");
        return Backend.ok(null);
    }

    private static Object sendCodeToOwnMobile(Backend.Req req) {
        Db.User u = caller(req);
        if (u == null || u.mobile == null) {
            return Backend.fail(-1, "请先绑定手机号");
        }
        Backend.db.issueCode(u.mobile);
        return Backend.ok(null);
    }

    private static Object bindOutCashPassword(Backend.Req req) {
        Db.User u = caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (!Backend.db.useCode(u.mobile, req.p("code"))) {
            return Backend.fail(-1, "验证码错误");
        }
        u.outCashPassword = req.p("password");
        return Backend.ok(null);
    }

    private static Object feedback(Backend.Req req) {
        if (req.p("question").trim().isEmpty()) {
            return Backend.fail(-1, "请输入反馈内容");
        }
        Backend.db.feedback.add(req.p("customerId") + ": " + req.p("question"));
        return Backend.ok(null);
    }

    private static Object logout(Backend.Req req) {
        Db.User u = caller(req);
        if (u != null) {
            u.token = null;
            u.online = 0;
        }
        return Backend.ok(null);
    }

    /** An account with money left on it cannot be revoked. */
    private static Object destroy(Backend.Req req) {
        Db.User u = caller(req);
        if (u == null) {
            return Backend.fail(-1, "用户不存在");
        }
        if (u.rechargeBal > 0 || u.gainsBal > 0) {
            return Backend.fail(-1, "账户还有余额，请先使用或提现后再注销");
        }
        Backend.db.users.remove(u);
        return Backend.ok(null);
    }

    private static Object upgradeTips(Backend.Req req) {
        Db.Version v = Backend.db.version;
        Map<String, Object> data = new LinkedHashMap<>();
        boolean newer = v.versionCode > req.i("versionKey", Integer.MAX_VALUE);
        data.put("isTips", newer ? 1 : 0);
        data.put("isForce", newer && v.force ? 1 : 0);
        data.put("versionNumber", v.versionNumber);
        data.put("content", v.content);
        data.put("apkUrl", Backend.baseUrl() + v.apkUrl);
        return Backend.ok(data);
    }
}
