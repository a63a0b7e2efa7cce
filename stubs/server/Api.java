// Trade-code handlers of the replacement for the app's backend (see ReplacementServer). Each answer is
// computed from the form fields the app posts and from the state in Store; it holds no real data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import server.Store.Answer;
import server.Store.Article;
import server.Store.Comment;
import server.Store.Doc;
import server.Store.FileItem;
import server.Store.HotTag;
import server.Store.News;
import server.Store.Question;
import server.Store.Tag;
import server.Store.Topic;
import server.Store.User;

final class Api {
    /** An answer with a non-200 result_code. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Trade codes that work with a replaced token (they log in anew or need no account). */
    private static final Set<String> ACCOUNT = new HashSet<>(Arrays.asList("login", "thirdlogin", "regist", "getValidCode", "sendValidCode", "checkRValidCode", "resetPwd"));
    /** Trade codes whose callers read "code" (and "info") instead of result_code / result_info. */
    private static final Set<String> ODD = new HashSet<>(Arrays.asList("sendValidCode", "checkRValidCode", "sendMsg"));

    private final Store st;
    // The request being answered; handle() is synchronized, so one at a time.
    private Map<String, String> p;
    private String base;
    private User me;

    Api(Store st) {
        this.st = st;
    }

    synchronized JsonObject handle(String code, Map<String, String> params, String base) {
        this.p = params;
        this.base = base;
        me = null;
        JsonObject r;
        try {
            String token = s("token");
            if (!token.isEmpty()) {
                String uid = st.tokens.get(token);
                if (uid == null && !ACCOUNT.contains(code)) {
                    throw new Fail("411", st.retired.containsKey(token) ? "您的账号已在其他设备登录，请重新登录" : "登录已失效，请重新登录");
                }
                me = st.user(uid);
            } else {
                me = st.user(s("acct_id"));
            }
            r = call(code);
        } catch (Fail f) {
            r = o("result_code", f.code, "result_info", f.getMessage());
        }
        if (ODD.contains(code)) {
            put(r, "code", r.get("result_code").getAsString(), "info", r.get("result_info").getAsString());
        }
        return r;
    }

    private JsonObject call(String code) {
        switch (code) {
            // ---- accounts ----
            case "getValidCode": {
                String name = s("username");
                if (name.isEmpty()) throw new Fail("400", "请输入手机号");
                boolean known = st.byName(name) != null;
                if ("0".equals(s("type")) && known) throw new Fail("400", "该账号已注册，请直接登录");
                if ("1".equals(s("type")) && !known) throw new Fail("400", "该账号未注册");
                sendCode(name, "v" + s("type"));
                return ok("result_info", "验证码已发送", "valid_time", "600");
            }
            case "sendValidCode": {
                String name = s("username");
                if (name.isEmpty()) throw new Fail("400", "请输入手机号或邮箱");
                sendCode(name, "b" + s("type"));
                return ok("result_info", "验证码已发送");
            }
            case "resetPwd": {
                User u = st.byName(s("phone"));
                if (u == null) throw new Fail("400", "该账号未注册");
                if (s("pwd").isEmpty()) throw new Fail("400", "密码不能为空");
                if (!st.useCode(s("phone"), "v1", s("valid_code"))) throw new Fail("401", "验证码错误或已过期");
                u.pwd = s("pwd");
                return ok("result_info", "密码修改成功");
            }
            case "regist": {
                String phone = s("phone");
                if (phone.isEmpty() || s("pwd").isEmpty()) throw new Fail("400", "账号和密码不能为空");
                if (st.byName(phone) != null) throw new Fail("400", "该账号已注册，请直接登录");
                if (!st.useCode(phone, "v0", s("valid_code"))) throw new Fail("401", "验证码错误或已过期");
                User u = newUser(phone);
                u.pwd = s("pwd");
                if (!s("code").isEmpty() && !s("type").isEmpty()) bind(u, s("type"), s("code"));
                String t = st.login(u);
                return ok("result_info", "注册成功", "token", t, "acct_id", u.acct_id, "nick_name", u.nick_name);
            }
            case "login": {
                User u = st.byName(s("username"));
                if (u == null) throw new Fail("402", "账号不存在");
                String pwd = s("password", "pwd");
                if (u.pwd == null || u.pwd.isEmpty() || !u.pwd.equals(pwd)) throw new Fail("403", "密码错误");
                return loggedIn(u);
            }
            case "thirdlogin": {
                User u = st.byBinding(s("type"), s("code"));
                if (u == null) throw new Fail("201", "该账号尚未绑定，请先绑定");
                return loggedIn(u);
            }
            case "checkRValidCode": {
                String name = s("username");
                if (s("code").isEmpty() || s("type").isEmpty()) throw new Fail("400", "第三方账号信息缺失");
                if (!st.useCode(name, "b" + s("type"), s("valid_code"))) throw new Fail("401", "验证码错误或已过期");
                User u = st.byName(name);
                if (u == null) u = newUser(name);
                bind(u, s("type"), s("code"));
                return ok("result_info", "绑定成功");
            }
            case "myinfo": {
                User x = st.user(s("acct_id"));
                if (x == null && s("acct_id").isEmpty() && s("token").isEmpty()) return ok();
                if (x == null) x = need();
                return ok("userInfo", u(x));
            }
            case "otherUserInfo": {
                User x = st.user(s("other_acct_id"));
                if (x == null) throw new Fail("400", "用户不存在");
                return ok("userInfo", u(x), "atten_flag", flag(st.has("fu", myId(), x.acct_id)));
            }
            case "myInfoMod": {
                User u = need();
                String v;
                if (!(v = s("duty", "duty_id")).isEmpty()) u.duty_id = v;
                if (!(v = s("name", "nick_name")).isEmpty()) u.nick_name = v;
                if (!(v = s("dept")).isEmpty()) u.dept = v;
                if (!(v = s("sex")).isEmpty()) u.sex = v;
                if (!(v = s("position")).isEmpty()) u.position = v;
                if (!(v = s("company")).isEmpty()) u.company = v;
                return ok("result_info", "修改成功");
            }
            case "paramList": {
                JsonElement l = st.params.get(s("type"));
                if (l == null) throw new Fail("400", "未知的参数类型");
                return ok("param_list", l.deepCopy());
            }
            case "appAcctInfo": {
                User u = need();
                return ok("acct_app_info", list(o("acct_id", u.acct_id, "add_answer", setting(u, "add_answer"), "invite_answer", setting(u, "invite_answer"))));
            }
            case "appAcctInfoSet": {
                User u = need();
                String opt = s("option");
                if (!"add_answer".equals(opt) && !"invite_answer".equals(opt)) throw new Fail("400", "未知的设置项");
                u.settings.put(opt, "0".equals(s("value")) ? "0" : "1");
                return ok("result_info", "设置成功");
            }
            case "deleteDeviceToken": {
                need().device_token = null;
                return ok("isFinish", true);
            }
            case "getLabelByAcct": {
                User u = need();
                boolean remind = u.expert_level != null && "1".equals(u.label_remind);
                return ok("is_remind", remind ? "0" : "1", "state", "1", "msg", remind ? "您已获得专家认证" : "");
            }
            case "updateLabelByAcct": {
                need().label_remind = "0";
                return ok("state", "1", "msg", "");
            }

            // ---- questions and answers ----
            case "hotQuestionList": {
                List<Question> l = liveQuestions();
                l.sort(Comparator.comparingInt((Question q) -> -st.answersOf(q.id).size()).thenComparingInt(q -> -q.view_no));
                return ok("hot_question_list", qs(page(l)));
            }
            case "newQuestionList": {
                List<Question> l = liveQuestions();
                String t = s("question_type");
                if (!t.isEmpty() && !"0".equals(t)) l.removeIf(q -> !t.equals(q.type));
                return ok("question_list", qs(page(newest(l))));
            }
            case "questionAdd":
            case "quesUpdate": {
                User u = need();
                Question q;
                int bounty = Store.num(s("point_start"));
                if (s("question_title").isEmpty()) throw new Fail("400", "问题标题不能为空");
                if (bounty < 0) throw new Fail("400", "悬赏积分不正确");
                if (!s("topic_id").isEmpty() && st.topic(s("topic_id")) == null) throw new Fail("400", "话题不存在");
                if ("questionAdd".equals(code)) {
                    if (bounty > st.points(u.acct_id)) throw new Fail("401", "积分不足");
                    q = new Question();
                    q.id = st.nextId("question", st.questions);
                    q.acct_id = u.acct_id;
                    q.create_time = Store.now();
                    st.questions.add(q);
                    if (bounty > 0) st.addPoints(u.acct_id, -bounty, "悬赏提问");
                    campaignProgress(u);
                } else {
                    q = st.question(s("ques_id", "question_id"));
                    if (q == null || !q.acct_id.equals(u.acct_id)) throw new Fail("400", "只能修改自己的问题");
                    int diff = bounty - Store.num(q.point_start);
                    if (diff > st.points(u.acct_id)) throw new Fail("401", "积分不足");
                    if (diff != 0) st.addPoints(u.acct_id, -diff, "修改悬赏");
                }
                q.title = s("question_title");
                q.desc = s("question_desc");
                q.topic_id = s("topic_id");
                q.type = s("type").isEmpty() ? "0" : s("type");
                q.point_start = String.valueOf(bounty);
                return ok("result_info", "发布成功", "question_id", q.id, "qa_info_url", qaUrl(q.id), "qa_share_url", qaShare(q.id));
            }
            case "myQuesDel": {
                User u = need();
                Question q = st.question(s("ques_id"));
                if (q == null || !q.acct_id.equals(u.acct_id)) throw new Fail("400", "只能删除自己的问题");
                q.del = true;
                return ok("result_info", "删除成功", "quest_id", q.id);
            }
            case "answerAdd": {
                User u = need();
                Question q = st.question(s("question_id", "ques_id"));
                String text = s("content", "answer_content");
                if (q == null) throw new Fail("400", "问题不存在或已删除");
                if (text.isEmpty()) throw new Fail("400", "回答内容不能为空");
                Answer a = new Answer();
                a.id = st.nextId("answer", st.answers);
                a.question_id = q.id;
                a.acct_id = u.acct_id;
                a.content = text;
                a.type = s("type").isEmpty() ? "0" : s("type");
                a.create_time = Store.now();
                st.answers.add(a);
                User owner = st.user(q.acct_id);
                if (owner != null && owner != u && !"0".equals(setting(owner, "add_answer"))) answerNews(owner, 0, "回答了您的问题", u, q, a);
                for (String f : st.to("fq", q.id)) {
                    User fu = st.user(f);
                    if (fu != null && fu != u && fu != owner) answerNews(fu, 4, "回答了您关注的问题", u, q, a);
                }
                campaignProgress(u);
                return ok("result_info", "回答成功");
            }
            case "updateAnswer": {
                User u = need();
                Answer a = st.answer(s("ans_id", "answer_id"));
                if (a == null || !a.acct_id.equals(u.acct_id)) throw new Fail("400", "只能修改自己的回答");
                if (s("content", "answer_content").isEmpty()) throw new Fail("400", "回答内容不能为空");
                a.content = s("content", "answer_content");
                return ok("result_info", "修改成功");
            }
            case "myAnswerDel": {
                User u = need();
                Answer a = st.answer(s("answer_id"));
                if (a == null || !a.acct_id.equals(u.acct_id)) throw new Fail("400", "只能删除自己的回答");
                a.del = true;
                return ok("result_info", "删除成功", "quest_id", a.id);
            }
            case "myAnswer": {
                String who = other();
                List<Answer> l = new ArrayList<>();
                for (Answer a : st.answers) if (!a.del && a.acct_id.equals(who) && questionAny(a.question_id) != null) l.add(a);
                return ok("answer_list", as(page(newestA(l))));
            }
            case "myQuestion": {
                String who = other(), t = s("type");
                List<Question> l = liveQuestions();
                l.removeIf(q -> !q.acct_id.equals(who) || ("0".equals(t) && Store.num(q.point_start) > 0) || ("1".equals(t) && Store.num(q.point_start) == 0));
                return ok("question_list", qs(page(newest(l))));
            }
            case "getAccount": {
                Question q = st.question(s("ques_id"));
                if (q == null) throw new Fail("400", "问题不存在或已删除");
                List<JsonObject> l = new ArrayList<>();
                for (User x : st.users) {
                    if (x.acct_id.equals(q.acct_id) || x.acct_id.equals(myId())) continue;
                    List<String> labels = new ArrayList<>();
                    for (String t : st.of("ft", x.acct_id)) if (st.topic(t) != null) labels.add(st.topic(t).title);
                    boolean answered = false;
                    for (Answer a : st.answersOf(q.id)) answered |= a.acct_id.equals(x.acct_id);
                    l.add(o("acct_id", x.acct_id, "nick_name", x.nick_name, "xp_user_img", img("user_" + x.acct_id), "vip_flag", x.vip_flag,
                            "describe", (nz(x.company) + " " + nz(x.position)).trim(), "label", labels, "state", flag(answered),
                            "invite_state", st.has("inv", q.id, x.acct_id) ? "0" : "1", "expertInfo", expert(x)));
                }
                return ok("result", l);
            }
            case "sendMsg": {
                User u = need();
                Question q = st.question(s("ques_id"));
                User to = st.user(s("accept_acct_id"));
                if (q == null) throw new Fail("400", "问题不存在或已删除");
                if (to == null || to == u) throw new Fail("400", "邀请的用户不存在");
                if (!st.set("inv", q.id, to.acct_id, true)) throw new Fail("400", "已邀请过该用户");
                if (!"0".equals(setting(to, "invite_answer"))) {
                    News n = st.addNews(to.acct_id, "1", 3, q.title, u.nick_name, "邀请您回答问题：" + q.title, q.title, "");
                    link(n, q, u);
                }
                return ok("result_info", "邀请成功");
            }
            case "cacheInterface": {
                List<JsonObject> l = new ArrayList<>();
                for (String id : s("ques_ids").split(",")) {
                    Question q = st.question(id.trim());
                    if (q == null) continue;
                    Topic t = st.topic(q.topic_id);
                    User a = st.user(q.acct_id);
                    l.add(o("acct_id", myId(), "myPoint", me == null ? "0" : str(st.points(me.acct_id)), "question_info", o("question_id", Store.num(q.id),
                            "question_title", q.title, "question_content", q.desc, "create_time", q.create_time, "nick_name", a == null ? "" : a.nick_name,
                            "point_start", q.point_start, "view_no", str(q.view_no), "answer_no", str(st.answersOf(q.id).size()),
                            "ques_attention_flag", flag(st.has("fq", myId(), q.id)), "topic_list", t == null ? list() : list(o("title", t.title)))));
                }
                return ok("result", l);
            }
            case "questionAttention": {
                User u = need();
                if (st.question(s("question_id", "ques_id")) == null) throw new Fail("400", "问题不存在或已删除");
                boolean on = "0".equals(s("type"));
                st.set("fq", u.acct_id, s("question_id", "ques_id"), on);
                return ok("result_info", on ? "关注成功" : "已取消关注");
            }
            case "answerPraise":
            case "answerCollection": {
                User u = need();
                if (st.answer(s("answer_id")) == null) throw new Fail("400", "回答不存在或已删除");
                boolean on = "1".equals(s("type"));
                st.set("answerPraise".equals(code) ? "pa" : "ca", u.acct_id, s("answer_id"), on);
                return ok("result_info", on ? "操作成功" : "已取消");
            }
            case "myAnswerCollection": {
                List<Answer> l = new ArrayList<>();
                for (String id : st.of("ca", need().acct_id)) if (st.answer(id) != null) l.add(st.answer(id));
                return ok("answer_list", as(page(l)));
            }
            case "myQuestionAttention": {
                List<Question> l = new ArrayList<>();
                for (String id : st.of("fq", need().acct_id)) if (st.question(id) != null) l.add(st.question(id));
                return ok("question_list", qs(page(l)));
            }
            case "myDynamic": {
                String who = other();
                List<JsonObject> l = new ArrayList<>();
                for (Question q : liveQuestions()) {
                    if (q.acct_id.equals(who)) l.add(o("id", "q" + q.id, "create_time", q.create_time, "type", "0", "state", "0", "ques_title", q.title, "ques_id", q.id,
                            "question_acct_id", q.acct_id, "qaInfoUrl", qaUrl(q.id), "qaInfoShareUrl", qaShare(q.id)));
                }
                for (Answer a : st.answers) {
                    Question q = st.question(a.question_id);
                    if (!a.del && q != null && a.acct_id.equals(who)) l.add(activity(a, q));
                }
                return ok("result", page(byTime(l)));
            }
            case "myNewest": {
                String tid = s("top_id", "topic_id");
                List<JsonObject> l = new ArrayList<>();
                for (Question q : liveQuestions()) {
                    if (!inTopic(q, tid)) continue;
                    l.add(o("create_time", q.create_time, "type", "0", "state", "0", "ques_title", q.title, "ques_id", q.id, "question_acct_id", q.acct_id,
                            "qaInfoUrl", qaUrl(q.id), "qaInfoShareUrl", qaShare(q.id)));
                    for (Answer a : st.answersOf(q.id)) l.add(activity(a, q));
                }
                return ok("result", page(byTime(l)));
            }

            // ---- topics ----
            case "topicList": {
                List<Topic> l = new ArrayList<>();
                for (Topic t : st.topics) if (children(t.id).isEmpty()) l.add(t);
                List<JsonObject> r = new ArrayList<>();
                for (Topic t : page(l)) r.add(t(t));
                return ok("total", str(l.size()), "page_no", str(pageNo()), "topic_list", r);
            }
            case "findTopicAll":
                return ok("result", tree("0"));
            case "topicInfo": {
                Topic t = st.topic(s("topic_id"));
                if (t == null) throw new Fail("400", "话题不存在");
                int qn = 0, an = 0;
                for (Question q : liveQuestions()) if (inTopic(q, t.id)) {
                    qn++;
                    an += st.answersOf(q.id).size();
                }
                return ok("topic_detail", o("topic_id", Store.num(t.id), "title", t.title, "content", t.content, "question_no", str(qn), "answer_no", an, "discuss_no", an,
                        "collect_no", str(st.to("ft", t.id).size()), "attention_flag", flag(st.has("ft", myId(), t.id))));
            }
            case "topicInfoDynamicList": {
                List<Answer> l = new ArrayList<>();
                for (Answer a : st.answers) {
                    Question q = st.question(a.question_id);
                    if (!a.del && q != null && inTopic(q, s("topic_id"))) l.add(a);
                }
                return ok("topic_dynamic_list", as(page(newestA(l))));
            }
            case "topicNoAnsList": {
                List<Question> l = liveQuestions();
                l.removeIf(q -> !inTopic(q, s("topic_id")) || !st.answersOf(q.id).isEmpty());
                return ok("topic_noans_list", qs(page(newest(l))));
            }
            case "topicAttention": {
                User u = need();
                if (st.topic(s("topic_id")) == null) throw new Fail("400", "话题不存在");
                boolean on = "0".equals(s("type"));
                st.set("ft", u.acct_id, s("topic_id"), on);
                return ok("result_info", on ? "关注成功" : "已取消关注");
            }
            case "myTopicAttention": {
                List<JsonObject> r = new ArrayList<>();
                List<String> ids = st.of("ft", need().acct_id);
                for (String id : page(ids)) if (st.topic(id) != null) r.add(t(st.topic(id)));
                return ok("total", str(ids.size()), "page_no", str(pageNo()), "topic_list", r);
            }
            case "findTopicByAcctId": {
                User u = need();
                List<JsonObject> r = new ArrayList<>();
                for (String id : st.of("ft", u.acct_id)) {
                    Topic t = st.topic(id);
                    if (t == null) continue;
                    JsonObject x = t(t);
                    r.add(o("id", Store.num(t.id), "pid", Store.num(t.pid), "topic_id", Store.num(t.id), "title", t.title, "content", t.content, "acct_id", u.acct_id,
                            "create_by", u.acct_id, "create_time", t.create_time, "level", "0".equals(t.pid) ? "1" : "2", "status", "1",
                            "total_collection", x.get("total_collection"), "total_discussion", str(x.get("total_discussion").getAsInt()), "total_question", x.get("total_question")));
                }
                return ok("resultCount", r.size(), "result", r);
            }
            case "batchAddTopic": {
                User u = need();
                int n = 0;
                for (String id : s("selectTopics").split("[,，\\s]+")) {
                    if (st.topic(id) != null) {
                        st.set("ft", u.acct_id, id, true);
                        n++;
                    }
                }
                if (n == 0) throw new Fail("400", "请选择话题");
                return ok("result_info", "已关注" + n + "个话题");
            }

            // ---- users ----
            case "userAttention": {
                User u = need();
                User x = st.user(s("user_acct_id", "other_acct_id"));
                if (x == null) throw new Fail("400", "用户不存在");
                if (x == u) throw new Fail("400", "不能关注自己");
                boolean on = "0".equals(s("type"));
                if (st.set("fu", u.acct_id, x.acct_id, on) && on) {
                    News n = st.addNews(x.acct_id, "1", 5, "新的关注", u.nick_name, "关注了您", "", "");
                    n.trigger_acct_id = u.acct_id;
                }
                return ok("result_info", on ? "关注成功" : "已取消关注");
            }
            case "myUserAttention": {
                String who = s("acct_id").isEmpty() ? need().acct_id : s("acct_id");
                return ok("fanList", fans(page(st.of("fu", who))));
            }
            case "otherUserFans":
                return ok("fans_list", fans(page(st.to("fu", other()))));

            // ---- files ----
            case "newUploadFileList": {
                List<FileItem> l = new ArrayList<>(st.files);
                l.sort((a, b) -> b.create_time.compareTo(a.create_time));
                return ok("file_list", fs(page(l)));
            }
            case "hotFileList":
            case "hotTempList": {
                List<FileItem> l = new ArrayList<>(st.files);
                if ("hotTempList".equals(code)) l.removeIf(f -> !f.template);
                l.sort(Comparator.comparingInt(f -> -(f.view_no + st.to("pf", f.id).size() + st.to("cf", f.id).size())));
                return ok("file_list", fs(page(l)));
            }
            case "filePraise":
            case "fileCollect": {
                User u = need();
                if (st.file(s("file_id")) == null) throw new Fail("400", "文件不存在");
                boolean on = "0".equals(s("type"));
                st.set("filePraise".equals(code) ? "pf" : "cf", u.acct_id, s("file_id"), on);
                return ok("result_info", on ? "操作成功" : "已取消");
            }
            case "myFileCollection": {
                List<FileItem> l = new ArrayList<>();
                for (String id : st.of("cf", need().acct_id)) if (st.file(id) != null) l.add(st.file(id));
                return ok("total", str(l.size()), "page_no", str(pageNo()), "file_list", fs(page(l)));
            }
            case "fileCommentAdd": {
                User u = need();
                FileItem f = st.file(s("file_id"));
                if (f == null) throw new Fail("400", "文件不存在");
                comment(u, "file", f.id, s("comm_content", "content"), f.title, "", "");
                return ok("result_info", "评论成功");
            }
            case "myFileComment": {
                List<Comment> l = comments(need(), "file");
                List<JsonObject> r = new ArrayList<>();
                for (Comment c : page(l)) {
                    FileItem f = st.file(c.target);
                    JsonObject x = f == null ? o("file_id", c.target, "title", c.title) : f(f);
                    r.add(put(x, "comm_id", c.id, "comm_content", c.content, "create_time", c.create_time));
                }
                return ok("total", str(l.size()), "page_no", str(pageNo()), "file_comment_list", r);
            }
            case "myFileCommDel":
                return ok("result_info", "删除成功", "comm_id", delComment("file", s("comment_id", "comm_id")));

            // ---- documents ----
            case "queryConditionList": {
                JsonObject r = ok();
                JsonElement names = st.conditions.getAsJsonObject("modules").get(s("module_code"));
                if (names == null) throw new Fail("400", "未知的板块");
                for (JsonElement n : names.getAsJsonArray()) {
                    JsonArray l = st.conditions.getAsJsonArray(n.getAsString()).deepCopy();
                    for (JsonElement e : l) e.getAsJsonObject().addProperty("is_click", "");
                    r.add(n.getAsString(), l);
                }
                return r;
            }
            case "docSearch":
                return docSearch();
            case "getSearchResult": {
                User u = need();
                String cond = s("condition");
                if (cond.isEmpty()) throw new Fail("400", "查询条件缺失");
                if (!st.has("unl", u.acct_id, cond)) {
                    int cost = st.cfg("unlock_cost");
                    if (st.points(u.acct_id) < cost) throw new Fail("801", "积分不足，查看需要消耗" + cost + "积分");
                    st.addPoints(u.acct_id, -cost, "查看信披搜索结果");
                    st.set("unl", u.acct_id, cond, true);
                }
                return ok("result_info", "已解锁全部结果");
            }
            case "docPraise":
            case "docCollect": {
                User u = need();
                String dc = s("down_code");
                if (dc.isEmpty()) throw new Fail("400", "文档不存在");
                boolean on = "1".equals(s("type"));
                if ("docCollect".equals(code) && on && st.doc(dc) == null) {
                    st.docSnap.put(dc, o("title", s("title"), "stock_code", s("stock_code"), "content", s("content"), "pubdate", s("pubdate"), "module_code", s("module_code")));
                }
                st.set("docPraise".equals(code) ? "pd" : "cd", u.acct_id, dc, on);
                return ok("result_info", on ? "操作成功" : "已取消");
            }
            case "myDocCollection": {
                User u = need();
                List<String> ids = st.of("cd", u.acct_id);
                List<JsonObject> r = new ArrayList<>();
                for (String dc : page(ids)) {
                    Doc d = st.doc(dc);
                    JsonObject snap = st.docSnap.get(dc);
                    if (d == null && snap == null) continue;
                    String mc = d != null ? d.module_code : snap.get("module_code").getAsString();
                    r.add(o("down_code", dc, "module_code", mc, "stock_code", d != null ? d.stock_code : snap.get("stock_code").getAsString(),
                            "title", d != null ? d.title : snap.get("title").getAsString(), "pubdate", d != null ? d.pubdate : snap.get("pubdate").getAsString(),
                            "doc_content", d != null ? d.content : snap.get("content").getAsString(), "collect_flag", "1", "collect_no", str(st.to("cd", dc).size()),
                            "coll_id", dc, "share_no", "0", "doc_info_url", docUrl(dc, mc), "doc_share_url", docShare(dc, mc)));
                }
                return ok("doc_total", str(ids.size()), "vip_flag", u.vip_flag, "view_flag", "1", "page_no", str(pageNo()), "doc_list", r);
            }
            case "docCommentAdd": {
                User u = need();
                if (s("down_code").isEmpty()) throw new Fail("400", "文档不存在");
                Doc d = st.doc(s("down_code"));
                comment(u, "doc", s("down_code"), s("content"), d != null ? d.title : s("title"), d != null ? d.module_code : s("module_code"), d != null ? d.stock_code : s("stock_code"));
                return ok("result_info", "评论成功");
            }
            case "myDocComment": {
                List<JsonObject> r = new ArrayList<>();
                for (Comment c : page(comments(need(), "doc"))) {
                    r.add(o("comm_id", c.id, "down_code", c.target, "module_code", c.module_code, "doc_tilte", c.title, "comm_content", c.content, "stock_code", c.stock_code,
                            "comm_tag_name", "", "create_time", c.create_time, "doc_info_url", docUrl(c.target, c.module_code), "doc_share_url", docShare(c.target, c.module_code)));
                }
                return ok("doc_comment_list", r);
            }
            case "myDocCommDel":
                return ok("result_info", "删除成功", "comm_id", delComment("doc", s("comm_id")));
            case "myTagList": {
                User u = need();
                List<JsonObject> r = new ArrayList<>();
                for (Tag t : st.tags) {
                    if (!t.acct_id.equals(u.acct_id) || (!s("module_code").isEmpty() && !s("module_code").equals(t.module_code))) continue;
                    r.add(o("label_id", t.label_id, "label_name", t.label_name, "module_code", t.module_code, "stock_code", t.stock_code, "market_code", t.market_code,
                            "notice_code", t.notice_code, "keyword", t.keyword, "orkeyword", t.orkeyword, "notkeyword", t.notkeyword, "keyword_c", t.keyword_c,
                            "orkeyword_c", t.orkeyword_c, "notkeyword_c", t.notkeyword_c, "start_date", t.start_date, "end_date", t.end_date, "page_type", t.page_type));
                }
                return ok("tag_list", page(r));
            }
            case "delTag": {
                User u = need();
                if (!st.tags.removeIf(t -> t.acct_id.equals(u.acct_id) && t.label_id.equals(s("tag_id")))) throw new Fail("400", "标签不存在");
                return ok("result_info", "删除成功", "tag_id", s("tag_id"));
            }
            case "stockHotSearchTag":
                return ok("result", hotTags(hotTagsOf(s("stockType"))));
            case "stockHotSearchTAll": {
                Map<String, List<HotTag>> groups = new LinkedHashMap<>();
                for (HotTag t : hotTagsOf(s("stockType"))) groups.computeIfAbsent(t.group, k -> new ArrayList<>()).add(t);
                List<JsonObject> r = new ArrayList<>();
                for (Map.Entry<String, List<HotTag>> e : groups.entrySet()) r.add(o("name", e.getKey(), "data", hotTags(e.getValue())));
                return ok("result", r);
            }
            case "insertBrowseRecord": {
                int n = 0;
                for (HotTag t : st.hotTags) if (t.name.equals(s("title"))) {
                    t.count++;
                    n++;
                }
                st.logs.add(new String[]{Store.now(), myId(), "browse:" + s("browse_type") + ":" + s("source") + ":" + s("title")});
                return ok("result_info", n > 0 ? "已记录" : "已记录浏览");
            }
            case "addLog":
                st.logs.add(new String[]{Store.now(), s("acct_id"), "launch " + s("appversion") + " " + s("os_version")});
                return ok();

            // ---- search, home feed ----
            case "qaHotKey": {
                List<JsonObject> r = new ArrayList<>();
                int i = 0;
                for (String k : hotKeys(null)) r.add(o("id", str(++i), "hotkey", k, "createtime", ""));
                return ok("hot_key_list", page(r));
            }
            case "findHotKeyByLike": {
                List<JsonObject> r = new ArrayList<>();
                for (String k : hotKeys(s("keyword"))) if (r.size() < 10) r.add(o("keyword", k, "total", st.hotKeys.get(k)));
                return ok("result", r);
            }
            case "getSearchByHotkey":
                return search();
            case "getUniform":
                return uniform();
            case "getTopLabel": {
                List<JsonObject> r = new ArrayList<>();
                for (JsonObject t : st.homeTabs) r.add(o("id", t.get("id").getAsInt(), "name", t.get("name").getAsString()));
                return ok("result", r);
            }
            case "getAdvertImg": {
                List<JsonObject> r = new ArrayList<>();
                int i = 0;
                for (Store.Advert a : st.adverts) {
                    r.add(o("id", a.id, "name", a.name, "path", img("advert_" + a.id), "jump_url", base + a.jump, "sort", str(++i), "status", "1", "del_flag", "0"));
                }
                return ok("result", r);
            }
            case "checkAppVersion": {
                String v = s("appversion");
                String flag = cmpVersion(v, st.cfgs("min_version")) < 0 ? "1" : cmpVersion(v, st.cfgs("latest_version")) < 0 ? "0" : "2";
                return ok("update_flag", flag, "down_url", base + "app/download/letterphi.apk", "desc", st.cfgs("update_desc"), "version", st.cfgs("latest_version"));
            }

            // ---- articles ----
            case "findArticleCollection": {
                List<JsonObject> r = new ArrayList<>();
                for (String id : page(st.of("cw", need().acct_id))) {
                    Article a = st.article(id);
                    if (a != null) r.add(o("id", a.id, "title", a.title, "content", a.content, "author_name", a.author_name, "portrait_url", img("article_" + a.id),
                            "status", "1", "create_time", a.create_time, "update_time", a.create_time, "isouter", "0", "illustrated", "", "view", str(a.view_no),
                            "libraryInfoUrl", artUrl(a.id), "libraryInfoSharUrl", artShare(a.id)));
                }
                return ok("result", r);
            }
            case "articleCollection": {
                User u = need();
                if (st.article(s("articleId")) == null) throw new Fail("400", "文章不存在");
                boolean on = !st.has("cw", u.acct_id, s("articleId"));
                st.set("cw", u.acct_id, s("articleId"), on);
                return ok("type", on ? "1" : "0", "result", on ? "收藏成功" : "已取消收藏");
            }
            case "findUserArticleCollection": {
                boolean on = st.has("cw", need().acct_id, s("articleId"));
                return ok("state", on, "msg", on ? "已收藏" : "未收藏");
            }

            // ---- messages and red dots ----
            case "queryMessage": {
                if (s("acct_id").isEmpty() && s("token").isEmpty()) return ok("resultList", new ArrayList<>());
                User u = need();
                String mod = s("app_module").isEmpty() ? "1" : s("app_module");
                List<JsonObject> l = new ArrayList<>();
                for (int i = st.news.size() - 1; i >= 0; i--) {
                    News n = st.news.get(i);
                    // "1" lists the invitations (msg_type 3), "3" the other notices of module 1, as the red dots count them
                    boolean in = "2".equals(mod) ? "2".equals(n.module) : "1".equals(n.module) && (n.msg_type == 3) == "1".equals(mod);
                    if (n.acct_id.equals(u.acct_id) && in) l.add(news(n));
                }
                int size = pageSize();
                return ok("page_no", str(pageNo()), "totalNumber", str(l.size()), "totalPage", str((l.size() + size - 1) / size), "resultList", page(l));
            }
            case "readMessage":
            case "readPushMessage": {
                User u = need();
                String id = s("messageId", "push_id");
                News n = null;
                for (News x : st.news) if (x.id.equals(id) && x.acct_id.equals(u.acct_id)) n = x;
                if (n == null) throw new Fail("400", "消息不存在");
                if ("1".equals(s("operation"))) st.news.remove(n);
                else n.read_flag = 1;
                return ok("result_info", "1".equals(s("operation")) ? "删除成功" : "已读");
            }
            case "queryRedDot": {
                int[] c = new int[4];
                String[] names = {"tz", "yqhd", "xtxx", "zx"};
                if (me != null) {
                    for (News n : st.news) {
                        if (!n.acct_id.equals(me.acct_id) || n.read_flag != 0) continue;
                        int k = "2".equals(n.module) ? 2 : n.msg_type == 3 ? 1 : 0;
                        if (n.create_time.compareTo(me.seen.getOrDefault(names[k], "")) > 0) c[k]++;
                    }
                    for (Question q : liveQuestions()) if (!q.acct_id.equals(me.acct_id) && q.create_time.compareTo(me.seen.getOrDefault("zx", "")) > 0) c[3]++;
                }
                List<JsonObject> r = new ArrayList<>();
                for (int i = 0; i < 4; i++) r.add(o("tagName", names[i], "count", c[i]));
                return ok("listRet", r);
            }
            case "updateRedDotTime": {
                if (s("dot_type").isEmpty()) throw new Fail("400", "类型不能为空");
                need().seen.put(s("dot_type"), Store.now());
                return ok("isFinish", "true");
            }

            // ---- points and the free-membership activity ----
            case "userPoint":
                return ok("point", str(st.points(need().acct_id)));
            case "signAdd": {
                User u = need();
                if (Store.today().equals(u.last_sign)) throw new Fail("400", "今天已经签到过了，明天再来吧");
                int n = st.cfg("sign_point");
                u.last_sign = Store.today();
                st.addPoints(u.acct_id, n, "每日签到");
                return ok("result_info", "签到成功", "point", str(n), "desc", "签到成功，获得" + n + "积分，当前共" + st.points(u.acct_id) + "积分");
            }
            case "shareAddIntegral": {
                User u = need();
                if (st.todays(u.acct_id, "分享") >= st.cfg("share_daily_max")) return ok("result_info", "今日分享积分已达上限");
                st.addPoints(u.acct_id, st.cfg("share_point"), "分享");
                return ok("result_info", "分享成功，获得" + st.cfg("share_point") + "积分");
            }
            case "userViewAnswer": {
                User u = need();
                Answer a = st.answer(s("answer_id"));
                if (a == null) throw new Fail("400", "回答不存在或已删除");
                return ok("is_show", st.canSee(u, a), "point", str(st.points(u.acct_id)));
            }
            case "seeAnswerAccept": {
                User u = need();
                Answer a = st.answer(s("answer_id"));
                if (a == null) throw new Fail("400", "回答不存在或已删除");
                if (!st.canSee(u, a)) {
                    int cost = st.cfg("view_answer_cost");
                    if (st.points(u.acct_id) < cost) throw new Fail("801", "积分不足，查看需要消耗" + cost + "积分");
                    st.addPoints(u.acct_id, -cost, "查看回答");
                    st.addPoints(a.acct_id, cost, "回答被查看");
                    st.set("pay", u.acct_id, a.id, true);
                }
                return ok("result_info", "可以查看回答了");
            }
            case "getFreeActivitieState": {
                User u = me != null ? me : st.user(s("acct_id"));
                boolean open = st.campaignRunning() && (u == null || !"4".equals(u.campaign));
                return ok("result", o("activitie_state", open ? "0" : "1"));
            }
            case "addFreeActivitie": {
                User u = need();
                if (!st.campaignRunning()) throw new Fail("400", "活动已结束");
                if ("0".equals(u.campaign)) u.campaign = "1";
                return ok("result", o("state", u.campaign));
            }
            case "getFreeActivitie":
                return ok("result", o("state", me == null ? "0" : me.campaign, "describe", campaignText(me == null ? "0" : me.campaign)));
            case "updateFreeActivitie": {
                User u = need();
                if ("3".equals(u.campaign)) {
                    u.campaign = "4";
                    u.vip_flag = "1";
                    st.addNews(u.acct_id, "2", 8, "活动奖励已发放", "恭喜您获得信披终身免费使用权", "", "", "");
                }
                return ok("result", o("state", u.campaign, "describe", campaignText(u.campaign)));
            }
            default:
                throw new Fail("404", "未知接口：" + code);
        }
    }

    // ---- accounts ----

    private void sendCode(String name, String purpose) {
        String c = st.issueCode(name, purpose);
        ReplacementServer.codeIssued(name, c);
    }

    private User newUser(String name) {
        User u = new User();
        u.acct_id = st.nextId("user", st.users);
        if (name.contains("@")) u.email = name;
        else u.phone = name;
        u.nick_name = name;
        st.users.add(u);
        st.addPoints(u.acct_id, st.cfg("register_point"), "注册奖励");
        st.addNews(u.acct_id, "2", 8, "欢迎加入", "欢迎使用！签到、提问和回答都可以获得积分。", "", "", "");
        return u;
    }

    private void bind(User u, String type, String code) {
        User old = st.byBinding(type, code);
        if (old != null) old.binds.remove(type);
        u.binds.put(type, code);
    }

    private JsonObject loggedIn(User u) {
        if (!s("xp_device_token").isEmpty()) u.device_token = s("xp_device_token");
        String t = st.login(u);
        return ok("result_info", "登录成功", "token", t, "acct_id", u.acct_id, "nick_name", u.nick_name);
    }

    private User need() {
        if (me == null) throw new Fail("411", "请先登录");
        return me;
    }

    private String myId() {
        return me == null ? null : me.acct_id;
    }

    /** The user a "my/other" list is about: other_acct_id, else the caller. */
    private String other() {
        return s("other_acct_id").isEmpty() ? need().acct_id : s("other_acct_id");
    }

    private static String setting(User u, String k) {
        return u.settings.getOrDefault(k, "1");
    }

    private void campaignProgress(User u) {
        if ("1".equals(u.campaign) && st.campaignRunning()) u.campaign = "3";
    }

    private static String campaignText(String state) {
        switch (state) {
            case "1": return "已参加活动，提问或回答即可获得信披终身免费使用权";
            case "3": return "恭喜您获得信披终身免费使用权";
            case "4": return "您已获得信披终身免费使用权";
            default: return "未参加活动";
        }
    }

    // ---- element builders ----

    private JsonObject u(User x) {
        boolean self = me != null && me == x;
        String duty = "";
        for (JsonElement e : st.params.getAsJsonArray("user_duty_type")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(x.duty_id)) duty = e.getAsJsonObject().get("label").getAsString();
        }
        return o("acct_id", x.acct_id, "nick_name", x.nick_name, "user_img", img("user_" + x.acct_id), "vip_flag", x.vip_flag, "is_anonymous", "0",
                "company", nz(x.company), "dept", nz(x.dept), "position", nz(x.position), "duty_id", nz(x.duty_id), "duty", duty, "sex", nz(x.sex),
                "phone", self ? x.phone : null, "email", self ? x.email : null, "total_attention", str(st.of("fu", x.acct_id).size()),
                "total_fan", str(st.to("fu", x.acct_id).size()), "point", str(st.points(x.acct_id)), "atten_flag", flag(st.has("fu", myId(), x.acct_id)),
                "expertInfo", expert(x));
    }

    private static List<JsonObject> expert(User x) {
        return x.expert_level == null ? list() : list(o("expert_level", x.expert_level, "expert_name", "认证专家"));
    }

    private Answer best(String qid) {
        Answer b = null;
        for (Answer a : st.answersOf(qid)) if (b == null || st.to("pa", a.id).size() > st.to("pa", b.id).size()) b = a;
        return b;
    }

    private JsonObject q(Question q) {
        Topic t = st.topic(q.topic_id);
        Answer b = best(q.id);
        User a = st.user(q.acct_id);
        return o("question_id", q.id, "question_title", q.title, "question_desc", q.desc, "create_time", q.create_time, "answer_no", str(st.answersOf(q.id).size()),
                "attention_flag", st.has("fq", myId(), q.id) ? 1 : 0, "share_no", "0", "user_info", a == null ? null : u(a), "point_start", q.point_start,
                "point_type", Store.num(q.point_start) > 0 ? "1" : "0", "topic_names", t == null ? "" : t.title, "topic_id", nz(q.topic_id), "question_type", q.type,
                "view_no", str(q.view_no), "qa_info_url", qaUrl(q.id), "qa_share_url", qaShare(q.id), "view_flag", b == null || st.canSee(me, b) ? "1" : "0",
                "answer_content", b == null ? "" : b.content, "answer_id", b == null ? "" : b.id);
    }

    private List<JsonObject> qs(List<Question> l) {
        List<JsonObject> r = new ArrayList<>();
        for (Question q : l) r.add(q(q));
        return r;
    }

    private JsonObject a(Answer a) {
        Question q = questionAny(a.question_id);
        User au = st.user(a.acct_id);
        return o("answer_id", a.id, "as_acct_id", a.acct_id, "accept_id", a.acct_id, "question_id", q.id, "qu_acct_id", q.acct_id, "question_title", q.title,
                "nick_name", au == null ? "" : au.nick_name, "point_start", q.point_start, "ques_status", "0", "ques_del_flag", flag(q.del),
                "attention_flag", flag(st.has("fq", myId(), q.id)), "collect_flag", flag(st.has("ca", myId(), a.id)), "praise_flag", flag(st.has("pa", myId(), a.id)),
                "answer_content", a.content, "create_time", a.create_time, "answer_type", a.type, "view_flag", st.canSee(me, a) ? "1" : "0", "answer_status", "0",
                "answer_del_flag", "0", "colloct_no", str(st.to("ca", a.id).size()), "praise_no", str(st.to("pa", a.id).size()),
                "answer_no", str(st.answersOf(q.id).size()), "user_info", au == null ? null : u(au), "qa_info_url", qaUrl(q.id), "qa_share_url", qaShare(q.id),
                "ques_view", str(q.view_no), "view_no", str(a.view_no), "ansInfoUrl", base + "answer/answerIndex?answer_id=" + a.id,
                "ansInfoShareUrl", base + "app/app_common/answer-share.html?answer_id=" + a.id);
    }

    private List<JsonObject> as(List<Answer> l) {
        List<JsonObject> r = new ArrayList<>();
        for (Answer a : l) r.add(a(a));
        return r;
    }

    /** An answer in a user's or a topic's activity feed; state "0" = visible to the caller, "1" = paid. */
    private JsonObject activity(Answer a, Question q) {
        User au = st.user(a.acct_id);
        return o("id", "a" + a.id, "create_time", a.create_time, "type", "1", "state", st.canSee(me, a) ? "0" : "1", "ans_content", a.content, "ques_title", q.title,
                "ques_id", q.id, "ans_id", a.id, "ans_acct_id", a.acct_id, "ans_nick_name", au == null ? "" : au.nick_name, "question_acct_id", q.acct_id,
                "qaInfoUrl", qaUrl(q.id), "qaInfoShareUrl", qaShare(q.id));
    }

    private JsonObject t(Topic t) {
        int qn = 0, an = 0;
        for (Question q : liveQuestions()) if (inTopic(q, t.id)) {
            qn++;
            an += st.answersOf(q.id).size();
        }
        return o("topic_id", t.id, "title", t.title, "content", t.content, "total_question", str(qn), "total_discussion", an,
                "total_collection", str(st.to("ft", t.id).size()), "attention_flag", flag(st.has("ft", myId(), t.id)));
    }

    private List<Topic> children(String pid) {
        List<Topic> l = new ArrayList<>();
        for (Topic t : st.topics) if (pid.equals(t.pid)) l.add(t);
        return l;
    }

    private List<JsonObject> tree(String pid) {
        List<JsonObject> r = new ArrayList<>();
        for (Topic t : children(pid)) r.add(o("id", t.id, "pid", t.pid, "title", t.title, "children", tree(t.id)));
        return r;
    }

    private boolean inTopic(Question q, String tid) {
        if (tid == null || tid.isEmpty() || q.topic_id == null) return false;
        Topic t = st.topic(q.topic_id);
        return tid.equals(q.topic_id) || (t != null && tid.equals(t.pid));
    }

    private JsonObject f(FileItem f) {
        User a = st.user(f.acct_id);
        return o("file_id", f.id, "title", f.title, "create_time", f.create_time, "file_praise_no", str(st.to("pf", f.id).size()),
                "file_collect_no", str(st.to("cf", f.id).size()), "share_no", "0", "praise_flag", flag(st.has("pf", myId(), f.id)),
                "collect_flag", flag(st.has("cf", myId(), f.id)), "file_content", f.content, "doc_content", f.content, "file_type", f.file_type,
                "user_info", a == null ? null : u(a), "file_info_url", base + "app/file_info_new?file_id=" + f.id, "file_share_url", base + "app/file_info_new?share=1&file_id=" + f.id);
    }

    private List<JsonObject> fs(List<FileItem> l) {
        List<JsonObject> r = new ArrayList<>();
        for (FileItem f : l) r.add(f(f));
        return r;
    }

    private List<JsonObject> fans(List<String> ids) {
        List<JsonObject> r = new ArrayList<>();
        for (String id : ids) {
            User x = st.user(id);
            if (x != null) r.add(o("acct_id", x.acct_id, "nick_name", x.nick_name, "user_img", img("user_" + x.acct_id), "vip_flag", x.vip_flag,
                    "myAttenFlag", flag(st.has("fu", myId(), x.acct_id)), "attenFlagMy", flag(me != null && st.has("fu", x.acct_id, me.acct_id))));
        }
        return r;
    }

    private JsonObject news(News n) {
        Question q = n.ques_id.isEmpty() ? null : questionAny(n.ques_id);
        boolean answered = false;
        if (q != null) for (Answer a : st.answersOf(q.id)) answered |= a.acct_id.equals(n.acct_id);
        return o("news_id", Store.num(n.id), "msg_type", n.msg_type, "read_flag", n.read_flag, "isAnswer", answered ? 1 : 0, "title", n.title,
                "content0", n.c0, "content1", n.c1, "content2", n.c2, "content3", n.c3, "create_time", n.create_time,
                "infoUrl", n.info_url.isEmpty() ? "" : base + n.info_url, "qaInfoShareUrl", n.share_url.isEmpty() ? "" : base + n.share_url,
                "questionIsDel", q != null && q.del ? "1" : "0", "server_id", n.server_id, "trigger_acct_id", n.trigger_acct_id);
    }

    private void answerNews(User to, int type, String what, User by, Question q, Answer a) {
        link(st.addNews(to.acct_id, "1", type, q.title, by.nick_name, what, q.title, a.content), q, by);
    }

    private static void link(News n, Question q, User by) {
        n.ques_id = q.id;
        n.server_id = q.id;
        n.trigger_acct_id = by.acct_id;
        n.info_url = "app/quest_info?ques_id=" + q.id;
        n.share_url = "app/quest_info?share=1&ques_id=" + q.id;
    }

    private void comment(User u, String kind, String target, String text, String title, String module, String stock) {
        if (text.isEmpty()) throw new Fail("400", "评论内容不能为空");
        Comment c = new Comment();
        c.id = st.nextId("comment", st.comments);
        c.kind = kind;
        c.target = target;
        c.acct_id = u.acct_id;
        c.content = text;
        c.title = nz(title);
        c.module_code = nz(module);
        c.stock_code = nz(stock);
        c.create_time = Store.now();
        st.comments.add(c);
    }

    private List<Comment> comments(User u, String kind) {
        List<Comment> l = new ArrayList<>();
        for (int i = st.comments.size() - 1; i >= 0; i--) {
            Comment c = st.comments.get(i);
            if (c.kind.equals(kind) && c.acct_id.equals(u.acct_id)) l.add(c);
        }
        return l;
    }

    private String delComment(String kind, String id) {
        User u = need();
        if (!st.comments.removeIf(c -> c.kind.equals(kind) && c.id.equals(id) && c.acct_id.equals(u.acct_id))) throw new Fail("400", "评论不存在");
        return id;
    }

    private List<HotTag> hotTagsOf(String module) {
        List<HotTag> l = new ArrayList<>();
        for (HotTag t : st.hotTags) if (module.isEmpty() || module.equals(t.module_code)) l.add(t);
        l.sort(Comparator.comparingInt(t -> -t.count));
        return l;
    }

    private List<JsonObject> hotTags(List<HotTag> l) {
        List<JsonObject> r = new ArrayList<>();
        for (HotTag t : l) r.add(hotTag(t));
        return r;
    }

    private static JsonObject hotTag(HotTag t) {
        return o("id", t.id, "name", t.name, "type", t.group, "module_code", t.module_code, "stock_code", t.stock_code, "market_code", t.market_code,
                "notice_code", t.notice_code, "keyword", t.keyword, "orkeyword", t.orkeyword, "notkeyword", t.notkeyword, "keyword_c", t.keyword_c,
                "orkeyword_c", t.orkeyword_c, "notkeyword_c", t.notkeyword_c, "start_date", t.start_date, "end_date", t.end_date, "create_time", t.create_time,
                "count_hotlabel", String.valueOf(t.count), "del_flag", "0");
    }

    /** Hot keywords, most searched first; only those containing filter when it is given. */
    private List<String> hotKeys(String filter) {
        List<String> l = new ArrayList<>(st.hotKeys.keySet());
        if (filter != null) l.removeIf(k -> !k.toLowerCase().contains(filter.toLowerCase()));
        l.sort(Comparator.comparingInt(k -> -st.hotKeys.get(k)));
        return l;
    }

    // ---- document search ----

    private JsonObject docSearch() {
        Map<Character, Set<String>> codes = new TreeMap<>();
        String market = s("market_code");
        try {
            market = URLDecoder.decode(market, "UTF-8");
        } catch (Exception ignored) {
        }
        for (String part : market.split("DOT")) {
            if (part.length() > 1) codes.computeIfAbsent(part.charAt(0), k -> new HashSet<>()).add(part.substring(1));
        }
        String from = digits(s("start_date")), to = digits(s("end_date")), mod = s("module_code"), stock = s("stock_code");
        List<Doc> l = new ArrayList<>();
        for (Doc d : st.docs) {
            if (!mod.isEmpty() && !mod.equals(d.module_code)) continue;
            if (!stock.isEmpty() && !stock.equals(d.stock_code) && !d.sec_name.contains(stock)) continue;
            String day = digits(d.pubdate);
            if ((!from.isEmpty() && day.compareTo(from) < 0) || (!to.isEmpty() && day.compareTo(to) > 0)) continue;
            if (!in(codes, 'C', d.notice_code) || !in(codes, 'D', d.area) || !in(codes, 'A', d.industry_id) || !in(codes, 'B', d.plate_code)) continue;
            if (!words(d.title, s("keyword"), s("orkeyword"), s("notkeyword")) || !words(d.content, s("keyword_c"), s("orkeyword_c"), s("notkeyword_c"))) continue;
            l.add(d);
        }
        l.sort((a, b) -> b.pubdate.compareTo(a.pubdate));
        Set<String> stocks = new HashSet<>();
        for (Doc d : l) stocks.add(d.stock_code.isEmpty() ? d.sec_name : d.stock_code);
        String cond = Base64.getUrlEncoder().withoutPadding().encodeToString(String.join("\u0001", mod, market, stock, from, to, s("keyword"), s("orkeyword"),
                s("notkeyword"), s("keyword_c"), s("orkeyword_c"), s("notkeyword_c")).getBytes(StandardCharsets.UTF_8));
        boolean vip = me != null && "1".equals(me.vip_flag), open = vip || (me != null && st.has("unl", me.acct_id, cond));
        List<String> hl = new ArrayList<>(split(s("keyword_c")));
        hl.addAll(split(s("orkeyword_c")));
        List<JsonObject> r = new ArrayList<>();
        for (Doc d : open || pageNo() == 1 ? page(l) : new ArrayList<Doc>()) {
            r.add(o("secCode", d.stock_code, "secName", d.sec_name, "title", d.title, "pubdate", d.pubdate, "create_time", d.pubdate,
                    "digest", hl.isEmpty() ? d.content : mark(d.content, hl, "<font style='color:#ff6600;'>"), "doc_info_url", docUrl(d.down_code, d.module_code),
                    "doc_share_url", docShare(d.down_code, d.module_code), "market_code", d.module_code, "industry_code", d.industry_id, "plate_code", d.plate_code,
                    "area", d.area, "collect_flag", flag(st.has("cd", myId(), d.down_code)), "collect_num", str(st.to("cd", d.down_code).size()),
                    "like_state", flag(st.has("pd", myId(), d.down_code)), "like_num", str(st.to("pd", d.down_code).size()), "view_num", str(d.view_no)));
        }
        return ok("doc_total", str(l.size()), "stock_num", str(stocks.size()), "vip_flag", vip ? "1" : "0", "view_flag", open ? "1" : "0",
                "page_no", str(pageNo()), "consume_point", str(st.cfg("unlock_cost")), "condition", cond, "doc_list", r);
    }

    private static boolean in(Map<Character, Set<String>> codes, char kind, String value) {
        Set<String> s = codes.get(kind);
        return s == null || s.contains(value);
    }

    private static String digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.length() >= 8 ? d.substring(0, 8) : d;
    }

    private static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        for (String w : s.split("[\\s,，;；]+")) if (!w.isEmpty()) l.add(w);
        return l;
    }

    /** All of all, at least one of any (when given), none of none; case-insensitive. */
    private static boolean words(String text, String all, String any, String none) {
        String t = text == null ? "" : text.toLowerCase();
        for (String w : split(all)) if (!t.contains(w.toLowerCase())) return false;
        boolean hit = split(any).isEmpty();
        for (String w : split(any)) hit |= t.contains(w.toLowerCase());
        for (String w : split(none)) if (t.contains(w.toLowerCase())) return false;
        return hit;
    }

    private static String mark(String text, List<String> keys, String open) {
        String r = text == null ? "" : text;
        for (String k : keys) if (!k.isEmpty()) r = r.replace(k, open + k + "</font>");
        return r;
    }

    // ---- global search ----

    private JsonObject search() {
        String kw = s("keyword"), type = s("type").isEmpty() ? "0" : s("type");
        if (!kw.isEmpty()) st.hotKeys.merge(kw, 1, Integer::sum);
        List<JsonObject> all = new ArrayList<>();
        List<String> keys = kw.isEmpty() ? new ArrayList<String>() : list(kw);
        String font = "<font color='#ff6600'>";
        switch (type) {
            case "0":
                for (Question q : newest(liveQuestions())) {
                    Answer b = best(q.id);
                    if (!hit(kw, q.title, q.desc, b == null ? "" : b.content)) continue;
                    User bu = b == null ? null : st.user(b.acct_id);
                    all.add(o("id", Store.num(q.id), "ques_id", Store.num(q.id), "app_ques_title", mark(q.title, keys, font), "ques_title", mark(q.title, keys, font),
                            "app_total_answer", str(st.answersOf(q.id).size()), "app_ques_view", str(q.view_no), "ans_content", b == null ? "" : mark(b.content, keys, font),
                            "answer_nick_name", bu == null ? "" : bu.nick_name, "ques_attention_flag", flag(st.has("fq", myId(), q.id)),
                            "qaInfoUrl", qaUrl(q.id), "qaInfoShareUrl", qaShare(q.id)));
                }
                break;
            case "1":
                for (FileItem f : st.files) if (hit(kw, f.title, f.content)) {
                    all.add(o("id", Store.num(f.id), "title", f.title, "highttitle", mark(f.title, keys, font), "doctype", f.file_type, "view_num", str(f.view_no),
                            "fileInfoUrl", base + "app/file_info_new?file_id=" + f.id, "fileInfoShareUrl", base + "app/file_info_new?share=1&file_id=" + f.id));
                }
                break;
            case "2":
                for (Topic t : st.topics) if (hit(kw, t.title, t.content)) {
                    JsonObject x = t(t);
                    all.add(o("id", Store.num(t.id), "title", t.title, "content", t.content, "total_question", x.get("total_question"),
                            "total_collection", x.get("total_collection"), "total_discussion", str(x.get("total_discussion").getAsInt()), "is_attention", x.get("attention_flag")));
                }
                break;
            case "3":
                for (User x : st.users) if (hit(kw, x.nick_name, x.company, x.position)) {
                    all.add(o("acct_id", x.acct_id, "nick_name", x.nick_name, "xp_user_img", img("user_" + x.acct_id), "vip_flag", x.vip_flag,
                            "total_fan", str(st.to("fu", x.acct_id).size()), "total_attention", str(st.of("fu", x.acct_id).size()),
                            "is_attention", flag(st.has("fu", myId(), x.acct_id))));
                }
                break;
            case "4":
                for (HotTag t : hotTagsOf("")) if (hit(kw, t.name, t.keyword)) all.add(hotTag(t));
                break;
            case "5":
                for (Article a : st.articles) if (hit(kw, a.title, a.content, a.author_name)) {
                    all.add(o("id", Store.num(a.id), "title", a.title, "author_name", a.author_name, "view", str(a.view_no), "showTime", a.create_time.substring(0, 10),
                            "content", a.content, "keyList", keys, "libraryInfoUrl", artUrl(a.id), "libraryInfoSharUrl", artShare(a.id)));
                }
                break;
            default:
                throw new Fail("400", "未知的搜索类型");
        }
        int size = pageSize();
        return ok("total", all.size(), "page_no", pageNo(), "page_num", (all.size() + size - 1) / size, "result", page(all));
    }

    private static boolean hit(String kw, String... texts) {
        if (kw.isEmpty()) return true;
        for (String t : texts) if (t != null && t.toLowerCase().contains(kw.toLowerCase())) return true;
        return false;
    }

    // ---- home feed ----

    private JsonObject uniform() {
        String tag = s("tag").isEmpty() ? "1" : s("tag");
        JsonObject tab = null;
        for (JsonObject t : st.homeTabs) if (t.get("id").getAsString().equals(tag)) tab = t;
        if (tab == null) throw new Fail("400", "栏目不存在");
        Set<String> types = new HashSet<>();
        for (JsonElement e : tab.getAsJsonArray("types")) types.add(e.getAsString());
        boolean home = "1".equals(tag);
        List<Object[]> items = new ArrayList<>();   // {time, type, object, pin}
        if (types.isEmpty() || types.contains("0")) for (Doc d : st.docs) items.add(new Object[]{d.pubdate + " 00:00:00", "0", d, d.pin});
        if (types.isEmpty() || types.contains("1")) for (FileItem f : st.files) items.add(new Object[]{f.create_time, "1", f, f.pin});
        if (types.isEmpty() || types.contains("2")) for (Question q : liveQuestions()) items.add(new Object[]{q.create_time, "2", q, q.pin});
        if (types.isEmpty() || types.contains("3")) for (Article a : st.articles) items.add(new Object[]{a.create_time, "3", a, a.pin});
        List<JsonObject> top = new ArrayList<>();
        for (Iterator<Object[]> it = items.iterator(); it.hasNext(); ) {
            Object[] i = it.next();
            if (home && i[3] != null) {
                top.add(uni(i, (String) i[3]));
                it.remove();
            }
        }
        items.sort((a, b) -> ((String) b[0]).compareTo((String) a[0]));
        String key = (me == null ? "" : me.acct_id) + "|" + tag, last = st.feedSeen.getOrDefault(key, "");
        int row = 0;
        for (Object[] i : items) if (((String) i[0]).compareTo(last) > 0) row++;
        st.feedSeen.put(key, Store.now());
        List<JsonObject> r = new ArrayList<>();
        int size = st.cfg("home_page_size");
        List<Object[]> shown = page(items, size);
        // the app asks for the next page on every refresh: past the end it starts again from the newest
        if (shown.isEmpty()) shown = items.subList(0, Math.min(items.size(), size));
        for (Object[] i : shown) r.add(uni(i, "1"));
        return ok("row", row, "top_data", top, "result", r);
    }

    private JsonObject uni(Object[] i, String from) {
        JsonObject x = o("type", i[1], "from", from, "is_top", i[3] != null ? "1" : "0", "create_time", i[0], "img_addr", "");
        switch ((String) i[1]) {
            case "0": {
                Doc d = (Doc) i[2];
                return put(x, "id", d.down_code, "downcode", d.down_code, "seccode", d.stock_code, "secName", d.sec_name, "market_code", d.module_code,
                        "pubdate", d.pubdate, "title", d.title, "content", d.content, "view_num", str(d.view_no), "like_num", str(st.to("pd", d.down_code).size()),
                        "collect_num", str(st.to("cd", d.down_code).size()), "docInfoUrl", docUrl(d.down_code, d.module_code), "docInfoShareUrl", docShare(d.down_code, d.module_code));
            }
            case "1": {
                FileItem f = (FileItem) i[2];
                return put(x, "id", f.id, "library_id", f.id, "title", f.title, "doc_type", f.file_type, "content", f.content, "pubdate", f.create_time.substring(0, 10),
                        "like_num", str(st.to("pf", f.id).size()), "collect_num", str(st.to("cf", f.id).size()), "view_num", str(f.view_no),
                        "fileInfoUrl", base + "app/file_info_new?file_id=" + f.id, "fileInfoShareUrl", base + "app/file_info_new?share=1&file_id=" + f.id);
            }
            case "2": {
                Question q = (Question) i[2];
                User a = st.user(q.acct_id);
                Answer b = best(q.id);
                List<JsonObject> al = new ArrayList<>();
                if (b != null) {
                    User bu = st.user(b.acct_id);
                    al.add(o("id", Store.num(b.id), "question_id", Store.num(q.id), "acct_id", b.acct_id, "answer_nick_name", bu == null ? "" : bu.nick_name,
                            "ans_content", b.content, "accept_id", b.acct_id, "is_show", st.canSee(me, b) ? "0" : "1", "total_praise", str(st.to("pa", b.id).size()),
                            "comments_num", 0, "create_time", b.create_time, "view", str(b.view_no)));
                }
                return put(x, "id", q.id, "ques_title", q.title, "title", q.title, "content", q.desc, "acct_id", q.acct_id, "author_name", a == null ? "" : a.nick_name,
                        "portrait_url", img("user_" + q.acct_id), "total_attention", str(st.to("fq", q.id).size()), "view", str(q.view_no),
                        "total_answer", str(st.answersOf(q.id).size()), "is_attention", flag(st.has("fq", myId(), q.id)), "interface_add", "",
                        "qaInfoUrl", qaUrl(q.id), "qaInfoShareUrl", qaShare(q.id), "answer_list", al);
            }
            default: {
                Article a = (Article) i[2];
                return put(x, "id", a.id, "title", a.title, "author_name", a.author_name, "content", a.content, "view", str(a.view_no),
                        "img_addr", img("article_" + a.id), "portrait_url", img("article_" + a.id), "total_praise", "0", "comments_num", "0",
                        "libraryInfoUrl", artUrl(a.id), "libraryInfoShareUrl", artShare(a.id));
            }
        }
    }

    // ---- lists ----

    private List<Question> liveQuestions() {
        List<Question> l = new ArrayList<>();
        for (Question q : st.questions) if (!q.del) l.add(q);
        return l;
    }

    private Question questionAny(String id) {
        for (Question q : st.questions) if (q.id.equals(id)) return q;
        return null;
    }

    private static List<Question> newest(List<Question> l) {
        l.sort((a, b) -> b.create_time.equals(a.create_time) ? Store.num(b.id) - Store.num(a.id) : b.create_time.compareTo(a.create_time));
        return l;
    }

    private static List<Answer> newestA(List<Answer> l) {
        l.sort((a, b) -> b.create_time.equals(a.create_time) ? Store.num(b.id) - Store.num(a.id) : b.create_time.compareTo(a.create_time));
        return l;
    }

    private static List<JsonObject> byTime(List<JsonObject> l) {
        l.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return l;
    }

    private int pageNo() {
        return Math.max(1, Store.num(s("page_no")));
    }

    private int pageSize() {
        int n = Store.num(s("page_size"));
        return n > 0 ? n : st.cfg("page_size");
    }

    private <T> List<T> page(List<T> l) {
        return page(l, pageSize());
    }

    private <T> List<T> page(List<T> l, int size) {
        int from = (pageNo() - 1) * size;
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    // ---- urls ----

    private String qaUrl(String id) {
        return base + "app/quest_info?ques_id=" + id;
    }

    private String qaShare(String id) {
        return base + "app/quest_info?share=1&ques_id=" + id;
    }

    private String docUrl(String dc, String mc) {
        return base + "app/doc_info_new?down_code=" + dc + "&module_code=" + nz(mc);
    }

    private String docShare(String dc, String mc) {
        return base + "app/doc_info_new?share=1&down_code=" + dc + "&module_code=" + nz(mc);
    }

    private String artUrl(String id) {
        return base + "article/articleIndex?article_id=" + id;
    }

    private String artShare(String id) {
        return base + "app/app_common/article-share.html?article_id=" + id;
    }

    private String img(String name) {
        return base + "app/img/" + name + ".png";
    }

    // ---- parameters and JSON ----

    private String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    /** The field k, or alt when k is absent or empty (the app's spellings differ). */
    private String s(String k, String alt) {
        return s(k).isEmpty() ? s(alt) : s(k);
    }

    static int cmpVersion(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Store.num(x[i]) : 0, i < y.length ? Store.num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String str(int n) {
        return String.valueOf(n);
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static JsonObject ok(Object... kv) {
        return put(o("result_code", "200", "result_info", "成功"), kv);
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Adds key/value pairs; a null value leaves its key out. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    private static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }
}
