// Stand-in for the app's backend server, which cannot be had: a small working replacement with no real data.
// A plain HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the trade codes the app
// posts to Host + "app/<module>?trade_code=<code>" (form fields in, JSON out, always HTTP 200 with the
// status in result_code), and serves the web pages the app opens by URL as plain HTML built from the
// stored items. State is kept in memory (Store), starting from the small sample file seed.json.
// Verification codes are not sent anywhere: they are printed to stdout and readable with lastCode().
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import server.Store.Answer;
import server.Store.Article;
import server.Store.Comment;
import server.Store.Doc;
import server.Store.FileItem;
import server.Store.Notice;
import server.Store.Question;
import server.Store.User;

public final class ReplacementServer {
    private static final String CODE_PROPERTY = "letterphi.server.code.";
    private final Store st = new Store();
    private final Api api = new Api(st);
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-server");
        t.setDaemon(true);
        return t;
    });

    private ReplacementServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server bound to 127.0.0.1; port 0 takes any free port. */
    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the app's Host (it appends "app/..."). */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * Returns System property "letterphi.host" if set; otherwise starts a server on a free port, sets the
     * property to its address and returns it. The property is shared by every class loader in the JVM.
     */
    public static synchronized String startForApp() {
        String host = System.getProperty("letterphi.host");
        if (host != null && !host.isEmpty()) return host;
        host = start(0).getAddress();
        System.setProperty("letterphi.host", host);
        return host;
    }

    /** The last verification code issued for a user name (phone or email), or null. */
    public static String lastCode(String username) {
        return System.getProperty(CODE_PROPERTY + username);
    }

    static void codeIssued(String username, String code) {
        System.setProperty(CODE_PROPERTY + username, code);
        System.out.println("[ReplacementServer] verification code for " + username + ": " + code);
    }

    public static void main(String[] args) throws InterruptedException {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ReplacementServer listening at " + s.getAddress());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            // A target such as "//app/my_point" reads as authority "app" + path "/my_point"; join them again.
            URI uri = ex.getRequestURI();
            String path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath()).replaceAll("/+", "/");
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(read(ex.getRequestBody()), StandardCharsets.UTF_8);
            // Form fields, with the query's (trade_code, and type or identifying on three entries) on top.
            Map<String, String> p = ct == null || ct.contains("x-www-form-urlencoded") ? form(body) : new HashMap<String, String>();
            p.putAll(q);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + server.getAddress().getPort() : host) + "/";
            String trade = q.get("trade_code");
            if (trade != null && path.startsWith("/app/")) {
                JsonObject r = api.handle(trade, p, base);
                send(ex, 200, "application/json;charset=UTF-8", r.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/app/img/")) {
                send(ex, 200, "image/png", png(path.hashCode() & 0x7f7f7f | 0x404040));
            } else if (path.equals("/app/download/letterphi.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", "letterphi replacement download".getBytes(StandardCharsets.UTF_8));
            } else {
                String html;
                synchronized (api) {
                    html = page(path, p, base, "POST".equals(ex.getRequestMethod()));
                }
                send(ex, html == null ? 404 : 200, "text/html;charset=UTF-8", (html == null ? html("页面不存在", "<p>页面不存在</p>") : html).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Parses a=1&b=2; keys are trimmed, since some of the app's field names end in a space. */
    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8").trim();
                if (!k.isEmpty()) m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is skipped
            }
        }
        return m;
    }

    /** A plain one-colour square PNG, for user pictures, adverts and article images. */
    static byte[] png(int rgb) throws IOException {
        int w = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 255);
                raw.write(rgb >> 8 & 255);
                raw.write(rgb & 255);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(d, "IDAT", z.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) c.getValue());
    }

    // ---- web pages ----

    /** The page for a path, or null when there is none. */
    private String page(String path, Map<String, String> q, String base, boolean post) {
        String token = q.getOrDefault("token", "");
        User me = st.user(st.tokens.get(token));
        boolean share = "1".equals(q.get("share"));
        switch (path) {
            case "/app/doc_info_new": {
                String dc = q.getOrDefault("down_code", "");
                Doc d = st.doc(dc);
                JsonObject snap = st.docSnap.get(dc);
                if (d == null && snap == null) return null;
                if (d == null) {
                    return html(snap.get("title").getAsString(), h1(snap.get("title").getAsString()) + meta(snap.get("stock_code").getAsString() + " " + snap.get("pubdate").getAsString())
                            + p(snap.get("content").getAsString()));
                }
                if (!share) d.view_no++;
                return html(d.title, h1(d.title) + meta(d.sec_name + " " + d.stock_code + " · " + d.pubdate + " · " + d.view_no + "浏览")
                        + p(d.content) + meta("点赞 " + st.to("pd", dc).size() + " · 收藏 " + st.to("cd", dc).size() + (me != null && st.has("cd", me.acct_id, dc) ? " · 已收藏" : ""))
                        + comments("doc", dc));
            }
            case "/app/file_info_new": {
                FileItem f = st.file(q.getOrDefault("file_id", ""));
                if (f == null) return null;
                if (!share) f.view_no++;
                String cls = "";
                for (JsonObject c : st.fileClasses) if (c.get("class_id").getAsString().equals(f.class_id)) cls = c.get("class_name").getAsString();
                User up = st.user(f.acct_id);
                return html(f.title, h1(f.title) + meta(f.file_type.toUpperCase() + " · " + cls + " · 上传者 " + (up == null ? "" : up.nick_name) + " · " + f.create_time)
                        + p(f.content) + meta("点赞 " + st.to("pf", f.id).size() + " · 收藏 " + st.to("cf", f.id).size() + " · " + f.view_no + "浏览"
                        + (me != null && st.has("cf", me.acct_id, f.id) ? " · 已收藏" : "")) + comments("file", f.id));
            }
            case "/app/ntc_info": {
                Notice n = st.notice(q.getOrDefault("notice_id", ""));
                if (n == null) return null;
                return html(n.title, h1(n.title) + meta(n.gov_name + " · " + n.pub_date) + p(n.content));
            }
            case "/app/quest_info": {
                Question qu = st.question(q.getOrDefault("ques_id", ""));
                if (qu == null) return html("问题已删除", p("问题已经被删除！"));
                if (!share) qu.view_no++;
                User asker = st.user(qu.acct_id);
                StringBuilder b = new StringBuilder(h1(qu.title)).append(meta((asker == null ? "" : asker.nick_name) + " · " + qu.create_time
                        + (Store.num(qu.point_start) > 0 ? " · 悬赏" + qu.point_start + "积分" : "") + " · " + qu.view_no + "浏览")).append(p(qu.desc));
                List<Answer> as = st.answersOf(qu.id);
                b.append("<h2>").append(as.size()).append("个回答</h2>");
                // each answer links to its own page, the address EServerApi.getAnswerUrl builds
                for (Answer a : as) {
                    b.append("<a href=\"").append(esc(base + "answer/answerIndex?answer_id=" + a.id + "&from_url=" + base + "app/quest_info?ques_id=" + qu.id + "&system="))
                            .append("\">").append(answer(a, me, share)).append("</a>");
                }
                return html(qu.title, b.toString());
            }
            case "/answer/answerIndex":
            case "/app/app_common/answer-share.html": {
                Answer a = st.answer(q.getOrDefault("answer_id", ""));
                if (a == null) return null;
                Question qu = st.question(a.question_id);
                if (!share && path.startsWith("/answer")) a.view_no++;
                return html(qu == null ? "回答" : qu.title, h1(qu == null ? "" : qu.title) + answer(a, me, path.endsWith(".html")));
            }
            case "/article/articleIndex":
            case "/app/app_common/article-share.html": {
                Article a = st.article(q.getOrDefault("article_id", ""));
                if (a == null) return null;
                if (path.startsWith("/article")) a.view_no++;
                return html(a.title, h1(a.title) + meta(a.author_name + " · " + a.create_time + " · " + a.view_no + "浏览") + p(a.content));
            }
            case "/app/my_point": {
                User u = me != null ? me : st.user(q.get("acct_id"));
                if (u == null) return html("我的积分", p("请先登录"));
                StringBuilder b = new StringBuilder(h1("我的积分：" + st.points(u.acct_id)));
                for (int i = st.ledger.size() - 1; i >= 0; i--) {
                    Store.Ledger l = st.ledger.get(i);
                    if (l.acct_id.equals(u.acct_id)) b.append("<div class=\"b\">").append(esc(l.reason)).append(" <b>").append(l.amount > 0 ? "+" : "")
                            .append(l.amount).append("</b>").append(meta(l.time)).append("</div>");
                }
                return html("我的积分", b.toString());
            }
            case "/app/toSuggest": {
                if (post && !q.getOrDefault("content", "").trim().isEmpty()) {
                    st.feedback.add(new String[]{Store.now(), q.getOrDefault("acct_id", ""), q.get("content").trim(), q.getOrDefault("appversion", "")});
                    return html("意见反馈", p("感谢您的反馈，我们会尽快处理。"));
                }
                return html("意见反馈", h1("意见反馈") + "<form method=\"post\" action=\"/app/toSuggest\"><input type=\"hidden\" name=\"acct_id\" value=\""
                        + esc(q.getOrDefault("acct_id", "")) + "\"><input type=\"hidden\" name=\"appversion\" value=\"" + esc(q.getOrDefault("appversion", ""))
                        + "\"><textarea name=\"content\" rows=\"6\" style=\"width:100%\"></textarea><p><button type=\"submit\">提交</button></p></form>");
            }
            case "/app/pay": {
                User u = me != null ? me : st.user(q.get("acct_id"));
                String state = u == null ? "请先登录" : "1".equals(u.vip_flag) ? "您已是会员" : "您还不是会员";
                return html("开通会员", h1("开通会员") + p(state) + p("会员可无限查看信披搜索结果。") + p("在线支付暂未开通，本页不能完成付款。"));
            }
            case "/app/vip_right":
                return html("会员权益", h1("会员权益") + p("1. 信披搜索结果不限条数查看；") + p("2. 保存搜索条件，随时查看最新披露；") + p("3. 专属会员标识。"));
            case "/app/app_info/download.jsp":
                return html("下载APP", h1("下载APP") + p("当前版本 " + st.cfgs("latest_version")) + "<p><a href=\"" + base + "app/download/letterphi.apk\">下载安装包</a></p>");
            case "/app/app_info/about.jsp":
                return html("关于我们", h1("关于我们") + p("信息披露问答社区，版本 " + esc(q.getOrDefault("appversion", st.cfgs("latest_version")))) + p("本服务为替代服务器，不含真实数据。"));
            case "/app/app_info/point_rule.jsp":
                return html("积分规则", h1("积分规则") + p("注册奖励" + st.cfg("register_point") + "积分；每日签到" + st.cfg("sign_point") + "积分；分享" + st.cfg("share_point")
                        + "积分，每日最多" + st.cfg("share_daily_max") + "次。") + p("查看悬赏问题的回答消耗" + st.cfg("view_answer_cost") + "积分，积分归回答者；解锁信披搜索结果消耗"
                        + st.cfg("unlock_cost") + "积分。") + p("提问悬赏的积分在发布时扣除。"));
            case "/app/app_info/help.jsp":
                return html("帮助", h1("帮助") + p("提问：在问答页点击提问，选择话题并可设置悬赏积分。") + p("信披搜索：选择板块和筛选条件，输入关键字搜索公告。")
                        + p("忘记密码：在登录页点击忘记密码，通过验证码重置。"));
            case "/app/app_info/law_desc.jsp":
                return html("法律声明", h1("法律声明") + p("本应用内容仅供参考，不构成投资建议。用户发布的内容由用户自行负责。"));
            case "/app/active_page":
                return html("免费使用活动", h1("提问回答皆送壕礼") + p("活动期间（" + st.cfgs("campaign_start") + " 至 " + st.cfgs("campaign_end")
                        + "）参加活动后，在APP上提问或回答即可获得信披终身免费使用权。") + p(st.campaignRunning() ? "活动进行中" : "活动已结束"));
            default:
                return null;
        }
    }

    private String answer(Answer a, User me, boolean readOnly) {
        User au = st.user(a.acct_id);
        boolean see = st.canSee(me, a);
        return "<div class=\"b\"><b>" + (au == null ? "" : esc(au.nick_name)) + "</b>" + meta(a.create_time + " · 点赞 " + st.to("pa", a.id).size())
                + (see ? p(a.content) : p("该回答需消耗" + st.cfg("view_answer_cost") + "积分查看" + (readOnly ? "，请在APP中查看" : ""))) + "</div>";
    }

    private String comments(String kind, String target) {
        StringBuilder b = new StringBuilder();
        int n = 0;
        for (Comment c : st.comments) {
            if (!c.kind.equals(kind) || !c.target.equals(target)) continue;
            User u = st.user(c.acct_id);
            b.append("<div class=\"b\"><b>").append(u == null ? "" : esc(u.nick_name)).append("</b>").append(meta(c.create_time)).append(p(c.content)).append("</div>");
            n++;
        }
        return "<h2>" + n + "条评论</h2>" + b;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:16px;line-height:1.6}h1{font-size:20px}h2{font-size:16px}.m{color:#888;font-size:13px}"
                + ".b{border-top:1px solid #eee;padding:8px 0}</style></head><body>" + body + "</body></html>";
    }

    private static String h1(String s) {
        return "<h1>" + esc(s) + "</h1>";
    }

    private static String p(String s) {
        return s == null || s.isEmpty() ? "" : "<p>" + esc(s) + "</p>";
    }

    private static String meta(String s) {
        return "<div class=\"m\">" + esc(s) + "</div>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
