/*
 * Keeps all of the app's stored data in one SQLite file, reached through a process-wide singleton.
 * onCreate builds every table and seeds the menu rows. The remaining methods are small queries or
 * updates; each opens the database through getReadableDatabase or getWritableDatabase and maps
 * rows to models with the private read helpers at the end. Live and 24/7 channels share one column
 * set, so the same keys and flag updates fit both tables. A recent row holds only a connection, an
 * id, a type and a time, and getRecent joins it back to the matching item table.
 */
package com.ixsalin.iptv.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixsalin.iptv.android.models.BaseModel;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;
import com.ixsalin.iptv.android.models.EPGModel;
import com.ixsalin.iptv.android.models.ExternalPlayerModel;
import com.ixsalin.iptv.android.models.LiveChannelModel;
import com.ixsalin.iptv.android.models.LiveChannelModel247;
import com.ixsalin.iptv.android.models.LiveChannelModelforsc;
import com.ixsalin.iptv.android.models.LiveChannelWithEpgModel;
import com.ixsalin.iptv.android.models.MenuModel;
import com.ixsalin.iptv.android.models.SeriesInfoModel;
import com.ixsalin.iptv.android.models.SeriesModel;
import com.ixsalin.iptv.android.models.VodModel;
import com.ixsalin.iptv.android.models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database: connections, their channels (live and 24/7) with the EPG, movies,
 * series and episodes, recently watched items, external players, account info, recordings,
 * reminders and the dashboard menus. Times are in milliseconds. A stream id names one stream of a
 * connection, so the channel flags (favourite, archive, default) are set on that stream in both
 * channel lists.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared by live_channels and channels_247, so the row readers and flag updates fit both
     * tables. The composite primary key allows one row per stream per connection in each table;
     * flags are stored as 0/1 integers.
     */
    private static final String CHANNEL_COLUMNS = "connection_id INTEGER, stream_id TEXT, num INTEGER, name TEXT, stream_icon TEXT,"
            + " stream_type TEXT, epg_channel_id TEXT, user_agent TEXT, favourite INTEGER DEFAULT 0, channelarchive INTEGER DEFAULT 0,"
            + " parental_control INTEGER DEFAULT 0, default_channel INTEGER DEFAULT 0, PRIMARY KEY (connection_id, stream_id)";
    /**
     * Seeded into menus in this order; getMenus returns them in insertion order, so this array
     * fixes the dashboard order.
     */
    private static final String[] MENUS = {"Live TV", "24/7", "Movies", "Series", "Recent", "Reminders"};
    /**
     * The one instance, created lazily in getInstance.
     */
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // Database version 1, stored in a file named "iptv.db".
        super(context, "iptv.db", null, 1);
    }

    /**
     * synchronized so two threads calling at once cannot each build a helper. The singleton keeps
     * the application context rather than the context passed in, such as an activity.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // uid autoincrements, so connection ids are never reused after a delete; parent_profile_id
        // defaults to 0.
        db.execSQL("CREATE TABLE connections (uid INTEGER PRIMARY KEY AUTOINCREMENT, friendly_name TEXT, type TEXT, domain_url TEXT,"
                + " username TEXT, password TEXT, parent_profile_id INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE live_channels (" + CHANNEL_COLUMNS + ")");
        db.execSQL("CREATE TABLE channels_247 (" + CHANNEL_COLUMNS + ")");
        // No key, so nothing stops the same programme from being stored more than once.
        db.execSQL("CREATE TABLE epg (epg_channel_id TEXT, programme_title TEXT, start_time INTEGER, end_time INTEGER)");
        db.execSQL("CREATE TABLE vod (connection_id INTEGER, stream_id TEXT, name TEXT, category_name TEXT, stream_icon TEXT,"
                + " container_extension TEXT, favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0, PRIMARY KEY (connection_id, stream_id))");
        db.execSQL("CREATE TABLE series (connection_id INTEGER, series_id TEXT, name TEXT, category_name TEXT, stream_icon TEXT,"
                + " favourite INTEGER DEFAULT 0, parental_control INTEGER DEFAULT 0, PRIMARY KEY (connection_id, series_id))");
        db.execSQL("CREATE TABLE episodes (connection_id INTEGER, series_id TEXT, id TEXT, title TEXT, season INTEGER,"
                + " movie_image TEXT, container_extension TEXT)");
        // stream_id holds a series_id for rows of type "series"; getRecent joins on that.
        db.execSQL("CREATE TABLE recent (connection_id INTEGER, stream_id TEXT, type TEXT, watched_at INTEGER)");
        db.execSQL("CREATE TABLE external_players (player_package_name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE xstream_user_info (uid INTEGER PRIMARY KEY, timezone TEXT)");
        // Recordings are matched by channel name, not stream id, in isChannelRecording.
        db.execSQL("CREATE TABLE recordings (connection_id INTEGER, channel_name TEXT, url TEXT, started_at INTEGER)");
        db.execSQL("CREATE TABLE reminders (uid INTEGER PRIMARY KEY AUTOINCREMENT, connection_id INTEGER, stream_id TEXT, name TEXT,"
                + " programme_title TEXT, start_time INTEGER, end_time INTEGER)");
        db.execSQL("CREATE TABLE menus (name TEXT PRIMARY KEY, added INTEGER)");
        // Each menu starts with added = 1, so every menu is shown until updateMenu turns it off.
        for (String menu : MENUS) {
            db.execSQL("INSERT INTO menus (name, added) VALUES (?, 1)", new Object[]{menu});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // ── channels ──

    public void updateChannelFavourite(long connectionId, String streamId, boolean favourite, String name) {
        // Goes through updateChannel, which writes both channel tables; name takes no part in the
        // update.
        updateChannel("favourite", favourite, connectionId, streamId);
    }

    public void updateChannelArchive(long connectionId, String streamId, boolean archive, String name) {
        updateChannel("channelarchive", archive, connectionId, streamId);
    }

    /**
     * Turns the flag into 0 or 1 and applies the same update to live_channels and channels_247.
     * Rows with no matching stream in a table are left alone, so a stream that is only live
     * changes nothing in channels_247.
     */
    private void updateChannel(String column, boolean value, long connectionId, String streamId) {
        ContentValues values = new ContentValues();
        values.put(column, value ? 1 : 0);
        String[] args = {String.valueOf(connectionId), streamId};
        getWritableDatabase().update("live_channels", values, "connection_id = ? AND stream_id = ?", args);
        getWritableDatabase().update("channels_247", values, "connection_id = ? AND stream_id = ?", args);
    }

    /** Makes this stream the connection's one default channel. */
    public void setDefaultChannel(long connectionId, String streamId) {
        // One pass per channel table, so the default is set in both lists.
        SQLiteDatabase db = getWritableDatabase();
        for (String table : new String[]{"live_channels", "channels_247"}) {
            // (stream_id = ?) evaluates to 1 for the chosen stream and 0 for every other row of
            // the connection. With streams "a", "b", "c" and streamId "b", only "b" ends up with
            // default_channel = 1. An id that matches no row clears the default for the whole
            // connection.
            db.execSQL("UPDATE " + table + " SET default_channel = (stream_id = ?) WHERE connection_id = ?",
                    new Object[]{streamId, connectionId});
        }
    }

    /** The connection's live channels, by number, each with its EPG. */
    public List<BaseModel> getLiveChannelsWithEpg(long connectionId) {
        // Rows come back in channel number order; num may repeat, and ties keep no set order.
        List<BaseModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM live_channels WHERE connection_id = ? ORDER BY num",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                LiveChannelWithEpgModel model = new LiveChannelWithEpgModel();
                model.setLiveTVModel(readLiveChannel(c));
                // One EPG query per channel, each with -1 for both bounds, so every stored
                // programme of that channel is attached.
                model.setEpg_list(getEpgForChannel(model.getLiveTVModel().getEpg_channel_id(), -1L, -1L));
                list.add(model);
            }
        }
        return list;
    }

    /** The connection's 24/7 channels, by number. */
    public List<BaseModel> get247Channels(long connectionId) {
        List<BaseModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM channels_247 WHERE connection_id = ? ORDER BY num",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                // Unlike the live list, no EPG is attached here.
                list.add(read247Channel(c));
            }
        }
        return list;
    }

    /** The channel's programmes by start time; from and to (-1 for none) keep those that end after from and start before to. */
    public List<EPGModel> getEpgForChannel(String epgChannelId, long from, long to) {
        // A channel without an EPG id has no programmes (a null id cannot be bound).
        if (epgChannelId == null) {
            return new ArrayList<>();
        }
        String sql = "SELECT * FROM epg WHERE epg_channel_id = ?";
        List<String> args = new ArrayList<>();
        args.add(epgChannelId);
        // -1 is the marker for "no bound"; any other value, even 0, adds a filter.
        if (from != -1) {
            // Values are bound as text, but SQLite gives them the INTEGER affinity of end_time and
            // start_time, so they compare as numbers. With from = 1000 and to = 2000, a 900–1100
            // programme is kept, while 2000–2100 is dropped because its start is not before 2000.
            sql += " AND end_time > ?";
            args.add(String.valueOf(from));
        }
        if (to != -1) {
            sql += " AND start_time < ?";
            args.add(String.valueOf(to));
        }
        List<EPGModel> list = new ArrayList<>();
        // Sorted by start time after the filters, so overlapping or repeated rows all come out in
        // time order.
        try (Cursor c = getReadableDatabase().rawQuery(sql + " ORDER BY start_time", args.toArray(new String[0]))) {
            while (c.moveToNext()) {
                EPGModel epg = new EPGModel();
                epg.setProgramme_title(c.getString(c.getColumnIndexOrThrow("programme_title")));
                epg.setStart_time(c.getLong(c.getColumnIndexOrThrow("start_time")));
                epg.setEnd_time(c.getLong(c.getColumnIndexOrThrow("end_time")));
                list.add(epg);
            }
        }
        return list;
    }

    // ── movies and series ──

    public void updateMovieFavourite(long connectionId, String streamId, boolean favourite) {
        // Stored as 1 or 0; a stream that is not stored for the connection changes no row.
        getWritableDatabase().execSQL("UPDATE vod SET favourite = ? WHERE connection_id = ? AND stream_id = ?",
                new Object[]{favourite ? 1 : 0, connectionId, streamId});
    }

    public void updateSeriesFavourite(long connectionId, String seriesId, boolean favourite) {
        getWritableDatabase().execSQL("UPDATE series SET favourite = ? WHERE connection_id = ? AND series_id = ?",
                new Object[]{favourite ? 1 : 0, connectionId, seriesId});
    }

    /**
     * All of the connection's movies by name, each mapped by readMovie.
     */
    public List<BaseModel> getMovies(long connectionId) {
        List<BaseModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM vod WHERE connection_id = ? ORDER BY name",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                list.add(readMovie(c));
            }
        }
        return list;
    }

    /**
     * All of the connection's series by name, each mapped by readSeries.
     */
    public List<BaseModel> getSeries(long connectionId) {
        List<BaseModel> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM series WHERE connection_id = ? ORDER BY name",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                list.add(readSeries(c));
            }
        }
        return list;
    }

    /** The series' episodes by season. */
    public List<BaseModel> getEpisodes(long connectionId, String seriesId) {
        List<BaseModel> list = new ArrayList<>();
        // Within a season, rowid keeps the order in which episodes were inserted.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM episodes WHERE connection_id = ? AND series_id = ? ORDER BY season, rowid",
                new String[]{String.valueOf(connectionId), seriesId})) {
            while (c.moveToNext()) {
                // Only the episode's own columns are copied; the connection and series ids are not
                // put on the model.
                SeriesInfoModel.Episodes episode = new SeriesInfoModel.Episodes();
                episode.setId(c.getString(c.getColumnIndexOrThrow("id")));
                episode.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                episode.setSeason(c.getInt(c.getColumnIndexOrThrow("season")));
                episode.setMovie_image(c.getString(c.getColumnIndexOrThrow("movie_image")));
                episode.setContainer_extension(c.getString(c.getColumnIndexOrThrow("container_extension")));
                list.add(episode);
            }
        }
        return list;
    }

    // ── recently watched ──

    /** The connection's recent items of one type ("live", "24_7", "movie", "series"), latest first. */
    public List<BaseModel> getRecent(long connectionId, String type) {
        // Any type other than "live", "24_7" or "movie" reads the series table. For example,
        // "movie" maps to vod, keyed by stream_id, and "series" maps to series, keyed by
        // series_id.
        String table = type.equals("live") ? "live_channels" : type.equals("24_7") ? "channels_247" : type.equals("movie") ? "vod" : "series";
        String key = type.equals("series") ? "series_id" : "stream_id";
        List<BaseModel> list = new ArrayList<>();
        // The inner join drops recent rows whose item is no longer stored, and t.* keeps the item
        // table's column names, so the row readers below work unchanged. Table and key come from
        // the fixed choices above; only the connection and type are bound.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT t.* FROM recent r JOIN " + table + " t ON t.connection_id = r.connection_id AND t." + key
                + " = r.stream_id WHERE r.connection_id = ? AND r.type = ? ORDER BY r.watched_at DESC", new String[]{String.valueOf(connectionId), type})) {
            while (c.moveToNext()) {
                // Uses the same type mapping as the table choice, so each row is read with the
                // reader that matches its table.
                list.add(type.equals("live") ? readLiveChannel(c) : type.equals("24_7") ? read247Channel(c) : type.equals("movie") ? readMovie(c) : readSeries(c));
            }
        }
        return list;
    }

    public void deleteRecentItem(long connectionId, String streamId, String type) {
        // Removes every recent row for that stream and type, including repeated ones.
        getWritableDatabase().delete("recent", "connection_id = ? AND stream_id = ? AND type = ?",
                new String[]{String.valueOf(connectionId), streamId, type});
    }

    // ── players, account info, recordings, reminders, connections ──

    public List<ExternalPlayerModel> getExternalPlayers() {
        List<ExternalPlayerModel> list = new ArrayList<>();
        // Returns each stored package name; the table's primary key keeps them unique.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT player_package_name FROM external_players", null)) {
            while (c.moveToNext()) {
                ExternalPlayerModel player = new ExternalPlayerModel();
                player.setPlayer_package_name(c.getString(0));
                list.add(player);
            }
        }
        return list;
    }

    /** The account info stored for that uid, or null. */
    public XstreamUserInfoModel getXstreamUserInfo(long uid) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT timezone FROM xstream_user_info WHERE uid = ?", new String[]{String.valueOf(uid)})) {
            // With no row for that uid the result is null; only the timezone is filled in.
            if (!c.moveToFirst()) {
                return null;
            }
            XstreamUserInfoModel info = new XstreamUserInfoModel();
            info.setTimezone(c.getString(0));
            return info;
        }
    }

    public void addRecording(long connectionId, String channelName, String url) {
        // started_at is the insert time in milliseconds.
        getWritableDatabase().execSQL("INSERT INTO recordings (connection_id, channel_name, url, started_at) VALUES (?, ?, ?, ?)",
                new Object[]{connectionId, channelName, url, System.currentTimeMillis()});
    }

    public boolean isChannelRecording(long connectionId, String channelName) {
        // true as soon as one row matches; LIMIT 1 stops the query at the first.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM recordings WHERE connection_id = ? AND channel_name = ? LIMIT 1",
                new String[]{String.valueOf(connectionId), channelName})) {
            return c.moveToFirst();
        }
    }

    /** The connection's reminders by start time. */
    public List<LiveChannelModelforsc> getReminders(long connectionId) {
        List<LiveChannelModelforsc> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM reminders WHERE connection_id = ? ORDER BY start_time",
                new String[]{String.valueOf(connectionId)})) {
            while (c.moveToNext()) {
                // uid is read so that deleteReminderById can later remove this exact reminder.
                LiveChannelModelforsc reminder = new LiveChannelModelforsc();
                reminder.setUid(c.getLong(c.getColumnIndexOrThrow("uid")));
                reminder.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
                reminder.setStream_id(c.getString(c.getColumnIndexOrThrow("stream_id")));
                reminder.setName(c.getString(c.getColumnIndexOrThrow("name")));
                reminder.setProgramme_title(c.getString(c.getColumnIndexOrThrow("programme_title")));
                reminder.setStart_time(c.getLong(c.getColumnIndexOrThrow("start_time")));
                reminder.setEnd_time(c.getLong(c.getColumnIndexOrThrow("end_time")));
                list.add(reminder);
            }
        }
        return list;
    }

    public void deleteReminderById(long uid) {
        // uid is the reminders table's own key, so at most one row goes.
        getWritableDatabase().delete("reminders", "uid = ?", new String[]{String.valueOf(uid)});
    }

    public List<ConnectionInfoModel> getConnections() {
        List<ConnectionInfoModel> list = new ArrayList<>();
        // Ordered by uid, which is creation order because uid autoincrements.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM connections ORDER BY uid", null)) {
            while (c.moveToNext()) {
                ConnectionInfoModel connection = new ConnectionInfoModel();
                connection.setUid(c.getLong(c.getColumnIndexOrThrow("uid")));
                connection.setFriendly_name(c.getString(c.getColumnIndexOrThrow("friendly_name")));
                connection.setType(c.getString(c.getColumnIndexOrThrow("type")));
                connection.setDomain_url(c.getString(c.getColumnIndexOrThrow("domain_url")));
                connection.setUsername(c.getString(c.getColumnIndexOrThrow("username")));
                connection.setPassword(c.getString(c.getColumnIndexOrThrow("password")));
                connection.setParent_profile_id(c.getLong(c.getColumnIndexOrThrow("parent_profile_id")));
                list.add(connection);
            }
        }
        return list;
    }

    // ── menus ──

    public List<MenuModel> getMenus() {
        List<MenuModel> list = new ArrayList<>();
        // rowid order is the insertion order from onCreate, so the menus come back in MENUS order.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT name, added FROM menus ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                // added is stored as 1 or 0; any value other than 1 reads as not added.
                list.add(new MenuModel(c.getString(0), c.getInt(1) == 1));
            }
        }
        return list;
    }

    public void updateMenu(MenuModel menu) {
        // Matched by name; an unknown name changes no row.
        getWritableDatabase().execSQL("UPDATE menus SET added = ? WHERE name = ?", new Object[]{menu.isAdded() ? 1 : 0, menu.getName()});
    }

    // ── rows to models ──

    private static LiveChannelModel readLiveChannel(Cursor c) {
        // Each getColumnIndexOrThrow throws if the cursor lacks that column, so the cursor must
        // carry the full channel column set (SELECT * or t.*). default_channel is not read.
        LiveChannelModel channel = new LiveChannelModel();
        channel.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
        channel.setStream_id(c.getString(c.getColumnIndexOrThrow("stream_id")));
        channel.setNum(c.getInt(c.getColumnIndexOrThrow("num")));
        channel.setName(c.getString(c.getColumnIndexOrThrow("name")));
        channel.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
        channel.setStream_type(c.getString(c.getColumnIndexOrThrow("stream_type")));
        channel.setEpg_channel_id(c.getString(c.getColumnIndexOrThrow("epg_channel_id")));
        channel.setUser_agent(c.getString(c.getColumnIndexOrThrow("user_agent")));
        channel.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) == 1);
        channel.setChannelarchive(c.getInt(c.getColumnIndexOrThrow("channelarchive")) == 1);
        channel.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) == 1);
        return channel;
    }

    private static LiveChannelModel247 read247Channel(Cursor c) {
        // Reads the same columns as readLiveChannel, into the 24/7 model.
        LiveChannelModel247 channel = new LiveChannelModel247();
        channel.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
        channel.setStream_id(c.getString(c.getColumnIndexOrThrow("stream_id")));
        channel.setNum(c.getInt(c.getColumnIndexOrThrow("num")));
        channel.setName(c.getString(c.getColumnIndexOrThrow("name")));
        channel.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
        channel.setStream_type(c.getString(c.getColumnIndexOrThrow("stream_type")));
        channel.setEpg_channel_id(c.getString(c.getColumnIndexOrThrow("epg_channel_id")));
        channel.setUser_agent(c.getString(c.getColumnIndexOrThrow("user_agent")));
        channel.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) == 1);
        channel.setChannelarchive(c.getInt(c.getColumnIndexOrThrow("channelarchive")) == 1);
        channel.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) == 1);
        return channel;
    }

    private static VodModel readMovie(Cursor c) {
        // Needs the vod columns, as given by SELECT * or t.* on vod; flags read as true only when
        // stored as 1.
        VodModel movie = new VodModel();
        movie.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
        movie.setStream_id(c.getString(c.getColumnIndexOrThrow("stream_id")));
        movie.setName(c.getString(c.getColumnIndexOrThrow("name")));
        movie.setCategory_name(c.getString(c.getColumnIndexOrThrow("category_name")));
        movie.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
        movie.setContainer_extension(c.getString(c.getColumnIndexOrThrow("container_extension")));
        movie.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) == 1);
        movie.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) == 1);
        return movie;
    }

    private static SeriesModel readSeries(Cursor c) {
        // Needs the series columns; the id comes from series_id, not stream_id.
        SeriesModel series = new SeriesModel();
        series.setConnection_id(c.getLong(c.getColumnIndexOrThrow("connection_id")));
        series.setSeries_id(c.getString(c.getColumnIndexOrThrow("series_id")));
        series.setName(c.getString(c.getColumnIndexOrThrow("name")));
        series.setCategory_name(c.getString(c.getColumnIndexOrThrow("category_name")));
        series.setStream_icon(c.getString(c.getColumnIndexOrThrow("stream_icon")));
        series.setFavourite(c.getInt(c.getColumnIndexOrThrow("favourite")) == 1);
        series.setParental_control(c.getInt(c.getColumnIndexOrThrow("parental_control")) == 1);
        return series;
    }
}
