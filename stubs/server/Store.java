// Stand-in for the state of the app's backend (see ReplacementServer): accounts, questions, answers,
// topics, files, documents, announcements, articles, relations (follows, likes, collections, paid views),
// comments, messages and points, kept in memory and filled from the small sample file seed.json.
// It holds no real data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final class User {
        String acct_id, phone, email, pwd, nick_name, company, dept, position, duty_id, sex, expert_level, device_token;
        String vip_flag = "0", campaign = "0", last_sign = "", label_remind = "1";
        int point;
        Map<String, String> binds = new HashMap<>(), settings = new HashMap<>(), seen = new HashMap<>();
    }

    static final class Question {
        String id, acct_id, topic_id, title, desc = "", point_start = "0", type = "0", create_time, pin;
        int view_no;
        boolean del;
    }

    static final class Answer {
        String id, question_id, acct_id, content, type = "0", create_time;
        int view_no;
        boolean del;
    }

    static final class Topic {
        String id, pid = "0", title, content = "", create_time = "2024-01-01 00:00:00";
    }

    static final class FileItem {
        String id, title, file_type, class_id, acct_id, content = "", create_time, pin;
        boolean template;
        int view_no;
    }

    static final class Doc {
        String down_code, module_code, stock_code = "", sec_name = "", title, pubdate, content = "", notice_code = "", area = "", industry_id = "", plate_code = "", pin;
        int view_no;
    }

    static final class Notice {
        String id, gov_name, title, pub_date, content;
    }

    static final class Article {
        String id, title, author_name, content, create_time, pin;
        int view_no;
    }

    static final class Advert {
        String id, name, jump;
    }

    static final class News {
        String id, acct_id, module, title = "", c0 = "", c1 = "", c2 = "", c3 = "", create_time, info_url = "", share_url = "", server_id = "", trigger_acct_id = "", ques_id = "";
        int msg_type, read_flag;
    }

    static final class Comment {
        String id, kind, target, acct_id, content, title = "", module_code = "", stock_code = "", create_time;
    }

    /** A saved document search of a user (the app's HotTagSubProtocol). */
    static final class Tag {
        String label_id, acct_id, label_name, module_code = "", stock_code = "", market_code = "", notice_code = "", keyword = "", orkeyword = "", notkeyword = "",
                keyword_c = "", orkeyword_c = "", notkeyword_c = "", start_date = "", end_date = "", page_type = "1";
    }

    /** A hot stock search shown on the market pages; count grows with insertBrowseRecord. */
    static final class HotTag {
        int id, count;
        String name, group, module_code, stock_code = "", market_code = "", notice_code = "", keyword = "", orkeyword = "", notkeyword = "",
                keyword_c = "", orkeyword_c = "", notkeyword_c = "", start_date = "", end_date = "", create_time = "2024-01-01 00:00:00";
    }

    static final class Ledger {
        String acct_id, time, reason;
        int amount;
    }

    JsonObject config, conditions, params;
    List<JsonObject> fileClasses, homeTabs;
    final List<User> users;
    final List<Question> questions;
    final List<Answer> answers;
    final List<Topic> topics;
    final List<FileItem> files;
    final List<Doc> docs;
    final List<Notice> notices;
    final List<Article> articles;
    final List<Advert> adverts;
    final List<Tag> tags;
    final List<HotTag> hotTags;
    final Map<String, Integer> hotKeys;
    final List<News> news = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final List<String[]> logs = new ArrayList<>();
    /** Relations "kind|a|b" -> time they were made, e.g. "fq|10001|3" = user 10001 follows question 3. */
    final Map<String, String> rel = new LinkedHashMap<>();
    /** Snapshots of collected documents that are not in the store, by down_code. */
    final Map<String, JsonObject> docSnap = new HashMap<>();
    /** Current tokens -> acct_id; tokens replaced by a newer login -> acct_id. */
    final Map<String, String> tokens = new HashMap<>(), retired = new HashMap<>();
    /** Pending verification codes: "username|purpose" -> {code, expiry millis}. */
    final Map<String, String[]> codes = new HashMap<>();
    /** Last home-feed refresh per "caller|tag". */
    final Map<String, String> feedSeen = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store() {
        Gson gson = new Gson();
        JsonObject seed;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed /server/seed.json not readable", e);
        }
        config = seed.getAsJsonObject("config");
        conditions = seed.getAsJsonObject("conditions");
        params = seed.getAsJsonObject("params");
        fileClasses = list(gson, seed, "file_classes", new TypeToken<List<JsonObject>>() { });
        homeTabs = list(gson, seed, "home_tabs", new TypeToken<List<JsonObject>>() { });
        users = list(gson, seed, "users", new TypeToken<List<User>>() { });
        questions = list(gson, seed, "questions", new TypeToken<List<Question>>() { });
        answers = list(gson, seed, "answers", new TypeToken<List<Answer>>() { });
        topics = list(gson, seed, "topics", new TypeToken<List<Topic>>() { });
        files = list(gson, seed, "files", new TypeToken<List<FileItem>>() { });
        docs = list(gson, seed, "docs", new TypeToken<List<Doc>>() { });
        notices = list(gson, seed, "notices", new TypeToken<List<Notice>>() { });
        articles = list(gson, seed, "articles", new TypeToken<List<Article>>() { });
        adverts = list(gson, seed, "adverts", new TypeToken<List<Advert>>() { });
        tags = list(gson, seed, "tags", new TypeToken<List<Tag>>() { });
        hotTags = list(gson, seed, "hot_tags", new TypeToken<List<HotTag>>() { });
        hotKeys = gson.fromJson(seed.get("hot_keys"), new TypeToken<LinkedHashMap<String, Integer>>() { }.getType());
        for (User u : users) {
            if (u.point != 0) addPoints(u.acct_id, u.point, "初始积分");
        }
    }

    private static <T> List<T> list(Gson gson, JsonObject seed, String key, TypeToken<List<T>> type) {
        JsonElement e = seed.get(key);
        List<T> l = e == null ? null : gson.<List<T>>fromJson(e, type.getType());
        return l == null ? new ArrayList<T>() : l;
    }

    // ---- small helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    int cfg(String key) {
        return config.get(key).getAsInt();
    }

    String cfgs(String key) {
        return config.get(key).getAsString();
    }

    /** Next numeric id for a kind, above every id of that kind already stored. */
    String nextId(String kind, List<?> existing) {
        Integer n = ids.get(kind);
        if (n == null) {
            n = 0;
            for (Object o : existing) {
                String id = o instanceof Question ? ((Question) o).id : o instanceof Answer ? ((Answer) o).id : o instanceof User ? ((User) o).acct_id
                        : o instanceof News ? ((News) o).id : o instanceof Comment ? ((Comment) o).id : o instanceof Tag ? ((Tag) o).label_id : null;
                try {
                    n = Math.max(n, Integer.parseInt(id));
                } catch (Exception ignored) {
                }
            }
        }
        ids.put(kind, ++n);
        return String.valueOf(n);
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String sixDigits() {
        return String.format("%06d", random.nextInt(1000000));
    }

    // ---- users ----

    User user(String id) {
        if (id == null) return null;
        for (User u : users) if (id.equals(u.acct_id)) return u;
        return null;
    }

    /** Finds a user by phone, email or nick name (the app's "user name"). */
    User byName(String name) {
        if (name == null || name.isEmpty()) return null;
        for (User u : users) if (name.equals(u.phone) || name.equalsIgnoreCase(u.email == null ? "" : u.email)) return u;
        for (User u : users) if (name.equals(u.nick_name)) return u;
        return null;
    }

    User byBinding(String type, String code) {
        for (User u : users) if (code != null && !code.isEmpty() && code.equals(u.binds.get(type))) return u;
        return null;
    }

    /** Issues a new token for the user; the user's older tokens answer 411 from now on. */
    String login(User u) {
        for (Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(u.acct_id)) {
                retired.put(e.getKey(), e.getValue());
                it.remove();
            }
        }
        String t = token();
        tokens.put(t, u.acct_id);
        return t;
    }

    String issueCode(String username, String purpose) {
        String c = sixDigits();
        codes.put(username + "|" + purpose, new String[]{c, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000L)});
        return c;
    }

    /** Checks and consumes a verification code. */
    boolean useCode(String username, String purpose, String code) {
        String[] c = codes.get(username + "|" + purpose);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        codes.remove(username + "|" + purpose);
        return true;
    }

    int points(String acct) {
        int s = 0;
        for (Ledger l : ledger) if (l.acct_id.equals(acct)) s += l.amount;
        return s;
    }

    void addPoints(String acct, int amount, String reason) {
        Ledger l = new Ledger();
        l.acct_id = acct;
        l.amount = amount;
        l.reason = reason;
        l.time = now();
        ledger.add(l);
    }

    /** Sum of today's ledger entries of a user with the given reason. */
    int todays(String acct, String reason) {
        int n = 0;
        String d = today();
        for (Ledger l : ledger) if (l.acct_id.equals(acct) && l.reason.equals(reason) && l.time.startsWith(d)) n++;
        return n;
    }

    boolean campaignRunning() {
        String d = today();
        return d.compareTo(cfgs("campaign_start")) >= 0 && d.compareTo(cfgs("campaign_end")) <= 0;
    }

    // ---- relations ----

    boolean has(String kind, String a, String b) {
        return a != null && rel.containsKey(kind + "|" + a + "|" + b);
    }

    /** Sets or clears a relation; returns true if it changed. */
    boolean set(String kind, String a, String b, boolean on) {
        String k = kind + "|" + a + "|" + b;
        if (on) return rel.put(k, now()) == null;
        return rel.remove(k) != null;
    }

    /** The b side of kind relations of a, newest first. */
    List<String> of(String kind, String a) {
        List<String> l = new ArrayList<>();
        String p = kind + "|" + a + "|";
        for (String k : rel.keySet()) if (k.startsWith(p)) l.add(k.substring(p.length()));
        Collections.reverse(l);
        return l;
    }

    /** The a side of kind relations that point at b, newest first. */
    List<String> to(String kind, String b) {
        List<String> l = new ArrayList<>();
        for (String k : rel.keySet()) {
            String[] s = k.split("\\|", 3);
            if (s[0].equals(kind) && s[2].equals(b)) l.add(s[1]);
        }
        Collections.reverse(l);
        return l;
    }

    // ---- objects ----

    Question question(String id) {
        for (Question q : questions) if (q.id.equals(id) && !q.del) return q;
        return null;
    }

    Answer answer(String id) {
        for (Answer a : answers) if (a.id.equals(id) && !a.del) return a;
        return null;
    }

    List<Answer> answersOf(String qid) {
        List<Answer> l = new ArrayList<>();
        for (Answer a : answers) if (!a.del && a.question_id.equals(qid)) l.add(a);
        return l;
    }

    Topic topic(String id) {
        for (Topic t : topics) if (t.id.equals(id)) return t;
        return null;
    }

    FileItem file(String id) {
        for (FileItem f : files) if (f.id.equals(id)) return f;
        return null;
    }

    Doc doc(String downCode) {
        for (Doc d : docs) if (d.down_code.equals(downCode)) return d;
        return null;
    }

    Notice notice(String id) {
        for (Notice n : notices) if (n.id.equals(id)) return n;
        return null;
    }

    Article article(String id) {
        for (Article a : articles) if (a.id.equals(id)) return a;
        return null;
    }

    News addNews(String owner, String module, int type, String title, String c0, String c1, String c2, String c3) {
        News n = new News();
        n.id = nextId("news", news);
        n.acct_id = owner;
        n.module = module;
        n.msg_type = type;
        n.title = title;
        n.c0 = c0;
        n.c1 = c1;
        n.c2 = c2;
        n.c3 = c3;
        n.create_time = now();
        news.add(n);
        return n;
    }

    /** A question's answers are paid to see when it has a bounty; the asker, the answerer and payers see them. */
    boolean canSee(User me, Answer a) {
        Question q = question(a.question_id);
        if (q == null || Store.num(q.point_start) <= 0) return true;
        if (me == null) return false;
        return me.acct_id.equals(q.acct_id) || me.acct_id.equals(a.acct_id) || has("pay", me.acct_id, a.id);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
