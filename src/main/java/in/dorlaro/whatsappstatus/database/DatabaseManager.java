/*
 * Installs a prebuilt SQLite file from the app's assets into the databases folder and reads
 * categories, subcategories and statuses from it as CategoryBean lists. The constructor sets
 * DB_PATH, then initialize copies the asset when no file exists or when the installed file's
 * stored version differs from DB_VERSION, and then the file is opened. Every query method reopens
 * myDataBase by path, runs one parameterized query, then calls close, which shuts both the handle
 * and the helper. Schema and data come from the asset.
 */
package in.dorlaro.whatsappstatus.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import in.dorlaro.whatsappstatus.bean.CategoryBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseManager extends SQLiteOpenHelper {


    private static String DB_NAME = "status.db";

    /**
     * Compared in initialize with the version stored in the installed file, which
     * SQLiteDatabase.getVersion reads from its user_version.
     */
    private static int DB_VERSION = 2;

    /**
     * The app's databases folder, taken from the context in the constructor.
     */
    private String DB_PATH;


    private Context myContext;
    public SQLiteDatabase myDataBase;

    public DatabaseManager(Context context) throws IOException {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
        // The trailing slash lets DB_PATH + DB_NAME form the full file path. It has to be set
        // before initialize, which builds its paths from it.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        initialize();
        opendatabase();
    }

    /**
     * An existing copy is deleted when its version differs from DB_VERSION, so a newer asset
     * replaces it; otherwise the copy and the data written to it stay.
     */
    private void initialize() {
        if (checkDatabase()) {
            // Opened read-only just to read the version, and closed before any delete so the file
            // is not held open.
            SQLiteDatabase installed = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
            int dbversion = installed.getVersion();
            installed.close();
            if (DB_VERSION != dbversion) {
                File dbfile = myContext.getDatabasePath(DB_NAME);
                // When the delete fails the old file stays, the check below finds it, and no copy
                // is made.
                if (!dbfile.delete()) {
                    Log.w("SQLite", "Unable to update database");
                }
            }

        }

        // Checked again because the block above may have deleted the file. A failed copy leaves
        // createDatabase as an Error rather than an IOException, so this catch does not stop it.
        if (!checkDatabase())
            try {
                createDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }


    private void createDatabase() throws IOException {
        boolean dbExist = checkDatabase();

        if (dbExist) {
            System.out.println(" Database exists.");

        } else {
            // Lets the helper create an empty database file, and the databases folder if needed,
            // before copydatabase writes the asset over it.
            this.getReadableDatabase();

            try {
                copydatabase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }


    private boolean checkDatabase() {
        boolean checkdb = false;
        try {
            String myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist.....");
        }
        return checkdb;
    }


    /**
     * Copies in chunks of up to 1024 bytes until read returns -1. For example, a 2500-byte asset
     * is written as 1024, 1024 and 452 bytes. FileOutputStream replaces any existing contents.
     */
    private void copydatabase() throws IOException {
        InputStream myinput = myContext.getAssets().open("database/" + DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream myoutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myinput.read(buffer)) > 0) {
            myoutput.write(buffer, 0, length);
        }
        myoutput.flush();
        myoutput.close();
        myinput.close();
    }

    /**
     * Opens the file by path in read-write mode, outside the helper's own version handling. Each
     * query method calls this again before reading; a handle that is still open is closed first.
     */
    public void opendatabase() throws SQLException {
        if (myDataBase != null && myDataBase.isOpen())
            myDataBase.close();
        String mypath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * The query methods call this after reading, so between queries myDataBase is closed and
     * opendatabase has to run before the next read.
     */
    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();

        super.close();
    }

    /**
     * Empty: tables and rows come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println(" version database --> "+oldVersion+" -- "+newVersion);
    }


	/*----------------------------------------------------------
     *                Getting Category
	 *--------------------------------------------------------*/

    public ArrayList<CategoryBean> getCategory() {
        opendatabase();
        ArrayList<CategoryBean> categoryBeans = new ArrayList<CategoryBean>();
        String sql = "SELECT * FROM tbl_category";
        Cursor cursor = myDataBase
                .rawQuery(sql, null);

        while (cursor.moveToNext()) {
            // Columns are read by position: column 0 becomes categoryId and column 1 becomes
            // categoryName.
            categoryBeans.add(new CategoryBean(cursor.getString(0), cursor.getString(1)));
        }
        System.out.println(" level count --> " + categoryBeans.size());
        cursor.close();
        this.close();
        return categoryBeans;
        }
    /*----------------------------------------------------------
     *                 getting subcategory
    *--------------------*/

    /* getting subcategory name  */
    public ArrayList<CategoryBean> getSubCategory(String category_id) {
        opendatabase();
        ArrayList<CategoryBean> categoryBeans = new ArrayList<CategoryBean>();
        String sql = "SELECT * FROM tbl_subcategory where category_id = ?";
        // String.valueOf turns a null id into the text "null", which is then bound as the value.
        Cursor cursor = myDataBase
                .rawQuery(sql, new String[]{String.valueOf(category_id)});

        while (cursor.moveToNext()) {
            // Column 0 goes to categoryId, 1 to subcategoryId and 2 to categoryName.
            categoryBeans.add(new CategoryBean(cursor.getString(0),cursor.getString(1), cursor.getString(2)));
        }
        System.out.println(" level count --> " + categoryBeans.size());
        cursor.close();
        this.close();
        return categoryBeans;
    }
    /*----------------------------------------------------------
*                 getting status
*--------------------*/

    /* getting status list  */
    public ArrayList<CategoryBean> getStatus(String category_id, String subcategory_id) {
        opendatabase();
        ArrayList<CategoryBean> categoryBeans = new ArrayList<CategoryBean>();
        String sql = "SELECT * FROM tbl_status where category_id=? and subcategory_id=?";
        Cursor cursor = myDataBase
                .rawQuery(sql, new String[]{String.valueOf(category_id), String.valueOf(subcategory_id)});

        while (cursor.moveToNext()) {
            // Column 0 goes to statusId, 1 to categoryId, 2 to subcategoryId and 3 to status.
            categoryBeans.add(new CategoryBean(cursor.getString(0),cursor.getString(1), cursor.getString(2),cursor.getString(3)));
        }
        System.out.println(" level count --> " + categoryBeans.size());
        cursor.close();
        this.close();
        return categoryBeans;
    }

    /* getting status  */
    public String getSingleStatus(String category_id, String subcategory_id, String status_id) {
        opendatabase();
        // Returned as is when no row matches.
        String status="";
        String sql = "SELECT * FROM tbl_status where category_id =? and subcategory_id =? and status_id = ?";
        Cursor cursor = myDataBase
                .rawQuery(sql, new String[]{String.valueOf(category_id), String.valueOf(subcategory_id),
                        String.valueOf(status_id)});

        // If several rows match, the last one's column 3 is returned.
        while (cursor.moveToNext()) {
            status=cursor.getString(3);
        }
        cursor.close();
        this.close();
        return status;
    }



}
