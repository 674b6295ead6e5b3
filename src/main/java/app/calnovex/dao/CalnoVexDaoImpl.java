/*
 * Stores and reads rows of three Room tables, CalnovexMain, CalnoVexPerson and EarUploadNo, using
 * fixed SQL strings. The constructor builds one holder object per statement against a single
 * RoomDatabase. Each holder's b() returns its SQL text, and for the entity-based holders d()
 * places entity getters at placeholder positions. Write methods take a holder and run it on the
 * shared db between beginTransaction and endTransaction. Read methods bind their arguments, query
 * through DBUtil.query and copy each cursor row into a new entity. Which table and column a method
 * touches is set only by its SQL text: for example, clearMain empties CalnoVexPerson and
 * deletePersonByTaskNo deletes from EarUploadNo.
 */
package app.calnovex.dao;

import android.database.Cursor;

import com.dalverio.survey.logic.model.entity.CalnoVexPerson;
import com.dalverio.survey.logic.model.entity.EarUploadNo;
import com.dalverio.survey.logic.model.entity.CalnovexMain;

import java.util.ArrayList;
import java.util.List;

import app.db.g_2;
import app.db.h_2;
import androidx.room.RoomDatabase;
import app.db.q_2;
import app.db.s_2;
import x1.b_2;
import androidx.room.util.DBUtil;
import y1.e_2;

/**
 * This is the DAO over the CalnovexMain, CalnoVexPerson and EarUploadNo tables. Each write runs inside
 * its own transaction, which is marked successful only after the statement returns, and each read
 * builds a fresh list. Table and column names are spelled out in the SQL strings below. Renaming a
 * column means changing the string, the binding indices and the reading code together.
 */
public final class CalnoVexDaoImpl implements CalnoVexDao {
    /**
     * Shared by every method and by every statement holder built in the constructor. All
     * transactions, guards and queries below run against this one database object.
     */
    public final RoomDatabase db;

    /**
     * Carries the INSERT OR REPLACE text for CalnovexMain. Both insertMainList and updateMain go
     * through it, so a row that collides on the table's key is replaced rather than rejected.
     */
    public final h_2<CalnovexMain> mainInsertionAdapter;

    /**
     * Holds the INSERT OR REPLACE text for CalnoVexPerson. Only insertPersonList uses it.
     */
    public final h_2<CalnoVexPerson> personInsertionAdapter;

    /**
     * Carries INSERT OR ABORT for EarUploadNo and is used only by insertUploadNo. A key collision
     * there ends in a constraint error instead of an overwrite.
     */
    public final h_2<EarUploadNo> uploadInsertionAdapter;

    /**
     * Has the same 22 columns and the same binding order as uploadInsertionAdapter, but uses
     * INSERT OR REPLACE. insertUploadNoList uses it, so a batch overwrites any row it collides
     * with.
     */
    public final h_2<EarUploadNo> uploadReplaceAdapter;

    /**
     * Its SQL removes an EarUploadNo row matched on earNo and bussNo together. updateUploadNo is
     * its only caller.
     */
    public final g_2<EarUploadNo> uploadDeletionAdapter;

    /**
     * A holder with no placeholders, run only by clearMain.
     */
    public final s_2 deletePersonsStatement;

    /**
     * Run by clearUploadNo. It keeps CalnovexMain rows whose checkCode is -1, which are the rows
     * findMainByTaskNo selects.
     */
    public final s_2 deleteCheckedMainsStatement;

    /**
     * Has one placeholder, for bussNo, which deleteMainByTaskNo fills with its taskNo argument.
     */
    public final s_2 deleteMainsByBussStatement;

    /**
     * Run by deletePersonByTaskNo. It removes every EarUploadNo row for a bussNo, whatever the
     * row's upload value.
     */
    public final s_2 deleteUploadsByBussStatement;

    /**
     * Run by deleteUploadNoByTaskNo. It is narrower than deleteUploadsByBussStatement because it
     * also requires upload = 1.
     */
    public final s_2 deleteUploadedByBussStatement;

    /**
     * Every holder is created here, before any DAO method can run, so no method finds its field
     * null. The fields are final, so the same holders serve every later call on this instance.
     */
    public CalnoVexDaoImpl(RoomDatabase database) {
        this.db = database;
        // In the d body below, positions follow the column list of the INSERT text. familyId is
        // the first ? and latitude the tenth, so handlerCode, the seventh column, goes to index 7.
        this.personInsertionAdapter = new h_2<CalnoVexPerson>(database) {
            // binds the entity's columns to the statement's parameters
            @Override
            public void d(e_2 statement, CalnoVexPerson value) {
                // Every field follows the same pattern: a null getter result goes to W with its
                // index, and any other value goes to n with the index and the value. As a result n
                // is never handed a null.
                if (value.getFamilyId() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, value.getFamilyId());
                }
                if (value.getInsuredType() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, value.getInsuredType());
                }
                if (value.getFamilyName() == null) {
                    statement.W(3);
                } else {
                    statement.n(3, value.getFamilyName());
                }
                if (value.getIdentifyNumber() == null) {
                    statement.W(4);
                } else {
                    statement.n(4, value.getIdentifyNumber());
                }
                if (value.getDistrictCode() == null) {
                    statement.W(5);
                } else {
                    statement.n(5, value.getDistrictCode());
                }
                if (value.getDistrictName() == null) {
                    statement.W(6);
                } else {
                    statement.n(6, value.getDistrictName());
                }
                if (value.getHandlerCode() == null) {
                    statement.W(7);
                } else {
                    statement.n(7, value.getHandlerCode());
                }
                if (value.getHandlerName() == null) {
                    statement.W(8);
                } else {
                    statement.n(8, value.getHandlerName());
                }
                // Longitude and latitude take the same path as the text fields. findPersonsPage
                // later reads them back with getString.
                if (value.getLongitude() == null) {
                    statement.W(9);
                } else {
                    statement.n(9, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    statement.W(10);
                } else {
                    statement.n(10, value.getLatitude());
                }
            }

            // SQL text of the statement
            @Override
            public String b() {
                // With OR REPLACE, SQLite deletes any row that clashes on the table's primary or
                // unique key and inserts the new one. Loading the same person twice therefore
                // leaves one row, not two.
                return "INSERT OR REPLACE INTO `CalnoVexPerson` (`familyId`,`insuredType`,`familyName`,`identifyNumber`,`districtCode`,`districtName`,`handlerCode`,`handlerName`,`longitude`,`latitude`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Twelve placeholders for CalnovexMain. The getter order in d must match the column list
        // in b: bussNo is the fourth column and is bound at index 4, earNum the eleventh at index
        // 11.
        this.mainInsertionAdapter = new h_2<CalnovexMain>(database) {
            @Override
            public void d(e_2 statement, CalnovexMain value) {
                if (value.getFamilyId() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, value.getFamilyId());
                }
                if (value.getProposalNo() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, value.getProposalNo());
                }
                if (value.getPolicyNo() == null) {
                    statement.W(3);
                } else {
                    statement.n(3, value.getPolicyNo());
                }
                if (value.getBussNo() == null) {
                    statement.W(4);
                } else {
                    statement.n(4, value.getBussNo());
                }
                if (value.getHandlerCode() == null) {
                    statement.W(5);
                } else {
                    statement.n(5, value.getHandlerCode());
                }
                if (value.getHandlerName() == null) {
                    statement.W(6);
                } else {
                    statement.n(6, value.getHandlerName());
                }
                if (value.getFamilyName() == null) {
                    statement.W(7);
                } else {
                    statement.n(7, value.getFamilyName());
                }
                if (value.getIdentifyNumber() == null) {
                    statement.W(8);
                } else {
                    statement.n(8, value.getIdentifyNumber());
                }
                if (value.getRiskCode() == null) {
                    statement.W(9);
                } else {
                    statement.n(9, value.getRiskCode());
                }
                if (value.getRiskName() == null) {
                    statement.W(10);
                } else {
                    statement.n(10, value.getRiskName());
                }
                if (value.getEarNum() == null) {
                    statement.W(11);
                } else {
                    statement.n(11, value.getEarNum());
                }
                // checkCode at index 12 drives two other methods: findMainByTaskNo returns only
                // rows where it equals -1, and clearUploadNo deletes rows where it differs from
                // -1.
                if (value.getCheckCode() == null) {
                    statement.W(12);
                } else {
                    statement.n(12, value.getCheckCode());
                }
            }

            @Override
            public String b() {
                // This text serves both insertMainList and updateMain. Under REPLACE the clashing
                // old row is deleted before the insert, so no column value from it survives; every
                // column of the stored row comes from the entity passed in.
                return "INSERT OR REPLACE INTO `CalnovexMain` (`familyId`,`proposalNo`,`policyNo`,`bussNo`,`handlerCode`,`handlerName`,`familyName`,`identifyNumber`,`riskCode`,`riskName`,`earNum`,`checkCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds 22 values in the order of the column list. earNo is 1 and upload is 22, with
        // shootTime at 10, longitude at 12 and bussNo at 16.
        this.uploadInsertionAdapter = new h_2<EarUploadNo>(database) {
            @Override
            public void d(e_2 statement, EarUploadNo value) {
                if (value.getEarNo() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, value.getEarNo());
                }
                if (value.getImgPath() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, value.getImgPath());
                }
                if (value.getImgName() == null) {
                    statement.W(3);
                } else {
                    statement.n(3, value.getImgName());
                }
                if (value.getImgOrgName() == null) {
                    statement.W(4);
                } else {
                    statement.n(4, value.getImgOrgName());
                }
                if (value.getImgType1() == null) {
                    statement.W(5);
                } else {
                    statement.n(5, value.getImgType1());
                }
                if (value.getImgType2() == null) {
                    statement.W(6);
                } else {
                    statement.n(6, value.getImgType2());
                }
                if (value.getImgSize() == null) {
                    statement.W(7);
                } else {
                    statement.n(7, value.getImgSize());
                }
                if (value.getImgExt() == null) {
                    statement.W(8);
                } else {
                    statement.n(8, value.getImgExt());
                }
                if (value.getShootModel() == null) {
                    statement.W(9);
                } else {
                    statement.n(9, value.getShootModel());
                }
                if (value.getShootTime() == null) {
                    statement.W(10);
                } else {
                    statement.n(10, value.getShootTime());
                }
                if (value.getShootAddress() == null) {
                    statement.W(11);
                } else {
                    statement.n(11, value.getShootAddress());
                }
                if (value.getLongitude() == null) {
                    statement.W(12);
                } else {
                    statement.n(12, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    statement.W(13);
                } else {
                    statement.n(13, value.getLatitude());
                }
                if (value.getProposalNo() == null) {
                    statement.W(14);
                } else {
                    statement.n(14, value.getProposalNo());
                }
                if (value.getPolicyNo() == null) {
                    statement.W(15);
                } else {
                    statement.n(15, value.getPolicyNo());
                }
                // bussNo at index 16 is the column that the bussNo deletes and
                // findUploadNoByTaskNo filter on. In SQL a row whose bussNo is NULL never
                // satisfies bussNo = ?, so those filters do not reach such a row.
                if (value.getBussNo() == null) {
                    statement.W(16);
                } else {
                    statement.n(16, value.getBussNo());
                }
                if (value.getFamilyName() == null) {
                    statement.W(17);
                } else {
                    statement.n(17, value.getFamilyName());
                }
                if (value.getIdentifyNumber() == null) {
                    statement.W(18);
                } else {
                    statement.n(18, value.getIdentifyNumber());
                }
                if (value.getHandlerCode() == null) {
                    statement.W(19);
                } else {
                    statement.n(19, value.getHandlerCode());
                }
                if (value.getHandlerName() == null) {
                    statement.W(20);
                } else {
                    statement.n(20, value.getHandlerName());
                }
                if (value.getStatus() == null) {
                    statement.W(21);
                } else {
                    statement.n(21, value.getStatus());
                }
                // upload at index 22 is what deleteUploadNoByTaskNo compares with 1. Rows holding
                // any other value, including NULL, survive that delete.
                if (value.getUpload() == null) {
                    statement.W(22);
                } else {
                    statement.n(22, value.getUpload());
                }
            }

            @Override
            public String b() {
                // OR ABORT makes a key collision fail with a constraint error. In insertUploadNo
                // that error leaves the try block before setTransactionSuccessful, so
                // endTransaction rolls the transaction back and nothing is stored.
                return "INSERT OR ABORT INTO `EarUploadNo` (`earNo`,`imgPath`,`imgName`,`imgOrgName`,`imgType1`,`imgType2`,`imgSize`,`imgExt`,`shootModel`,`shootTime`,`shootAddress`,`longitude`,`latitude`,`proposalNo`,`policyNo`,`bussNo`,`familyName`,`identifyNumber`,`handlerCode`,`handlerName`,`status`,`upload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Mirrors uploadInsertionAdapter position for position; only the conflict clause in b
        // differs. Any column change must be made in both d bodies and in both SQL strings to keep
        // the two in step.
        this.uploadReplaceAdapter = new h_2<EarUploadNo>(database) {
            @Override
            public void d(e_2 statement, EarUploadNo value) {
                if (value.getEarNo() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, value.getEarNo());
                }
                if (value.getImgPath() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, value.getImgPath());
                }
                if (value.getImgName() == null) {
                    statement.W(3);
                } else {
                    statement.n(3, value.getImgName());
                }
                if (value.getImgOrgName() == null) {
                    statement.W(4);
                } else {
                    statement.n(4, value.getImgOrgName());
                }
                if (value.getImgType1() == null) {
                    statement.W(5);
                } else {
                    statement.n(5, value.getImgType1());
                }
                if (value.getImgType2() == null) {
                    statement.W(6);
                } else {
                    statement.n(6, value.getImgType2());
                }
                if (value.getImgSize() == null) {
                    statement.W(7);
                } else {
                    statement.n(7, value.getImgSize());
                }
                if (value.getImgExt() == null) {
                    statement.W(8);
                } else {
                    statement.n(8, value.getImgExt());
                }
                if (value.getShootModel() == null) {
                    statement.W(9);
                } else {
                    statement.n(9, value.getShootModel());
                }
                if (value.getShootTime() == null) {
                    statement.W(10);
                } else {
                    statement.n(10, value.getShootTime());
                }
                if (value.getShootAddress() == null) {
                    statement.W(11);
                } else {
                    statement.n(11, value.getShootAddress());
                }
                if (value.getLongitude() == null) {
                    statement.W(12);
                } else {
                    statement.n(12, value.getLongitude());
                }
                if (value.getLatitude() == null) {
                    statement.W(13);
                } else {
                    statement.n(13, value.getLatitude());
                }
                if (value.getProposalNo() == null) {
                    statement.W(14);
                } else {
                    statement.n(14, value.getProposalNo());
                }
                if (value.getPolicyNo() == null) {
                    statement.W(15);
                } else {
                    statement.n(15, value.getPolicyNo());
                }
                if (value.getBussNo() == null) {
                    statement.W(16);
                } else {
                    statement.n(16, value.getBussNo());
                }
                if (value.getFamilyName() == null) {
                    statement.W(17);
                } else {
                    statement.n(17, value.getFamilyName());
                }
                if (value.getIdentifyNumber() == null) {
                    statement.W(18);
                } else {
                    statement.n(18, value.getIdentifyNumber());
                }
                if (value.getHandlerCode() == null) {
                    statement.W(19);
                } else {
                    statement.n(19, value.getHandlerCode());
                }
                if (value.getHandlerName() == null) {
                    statement.W(20);
                } else {
                    statement.n(20, value.getHandlerName());
                }
                if (value.getStatus() == null) {
                    statement.W(21);
                } else {
                    statement.n(21, value.getStatus());
                }
                if (value.getUpload() == null) {
                    statement.W(22);
                } else {
                    statement.n(22, value.getUpload());
                }
            }

            @Override
            public String b() {
                // REPLACE lets insertUploadNoList overwrite existing EarUploadNo rows that share a
                // key. The single-row insertUploadNo fails on such a row instead.
                return "INSERT OR REPLACE INTO `EarUploadNo` (`earNo`,`imgPath`,`imgName`,`imgOrgName`,`imgType1`,`imgType2`,`imgSize`,`imgExt`,`shootModel`,`shootTime`,`shootAddress`,`longitude`,`latitude`,`proposalNo`,`policyNo`,`bussNo`,`familyName`,`identifyNumber`,`handlerCode`,`handlerName`,`status`,`upload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only earNo and bussNo are read from the entity. The other twenty fields have no effect
        // on which row is removed.
        this.uploadDeletionAdapter = new g_2<EarUploadNo>(database) {
            @Override
            public void d(e_2 statement, EarUploadNo value) {
                // Index 1 fills earNo = ? and index 2 fills bussNo = ?. Both must match for a row
                // to go, so the same earNo under a different bussNo is left in place.
                if (value.getEarNo() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, value.getEarNo());
                }
                if (value.getBussNo() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, value.getBussNo());
                }
            }

            @Override
            public String b() {
                // When no row matches both columns, SQLite deletes nothing and raises no error, so
                // the call still completes normally.
                return "DELETE FROM `EarUploadNo` WHERE `earNo` = ? AND `bussNo` = ?";
            }
        };
        // Has no placeholder, so clearMain runs it without binding anything.
        this.deletePersonsStatement = new s_2(database) {
            @Override
            public String b() {
                // There is no WHERE clause, so every CalnoVexPerson row is removed.
                return "delete from CalnoVexPerson";
            }
        };
        this.deleteCheckedMainsStatement = new s_2(database) {
            @Override
            public String b() {
                // Only values that compare unequal to -1 are removed. A NULL checkCode is kept
                // too, because NULL != -1 is not true in SQL.
                return "delete from CalnovexMain where checkCode != -1";
            }
        };
        this.deleteMainsByBussStatement = new s_2(database) {
            @Override
            public String b() {
                // The filter column is bussNo, while findMainByTaskNo and findMainByTaskAndUser
                // match their argument against familyId. A value passed to deleteMainByTaskNo
                // therefore selects rows by a different column than the find methods do.
                return "delete from CalnovexMain where bussNo = ?";
            }
        };
        this.deleteUploadsByBussStatement = new s_2(database) {
            @Override
            public String b() {
                // There is no upload condition, so rows for the bussNo are deleted whether or not
                // their upload is 1.
                return "delete from EarUploadNo where bussNo = ?";
            }
        };
        this.deleteUploadedByBussStatement = new s_2(database) {
            @Override
            public String b() {
                // Example: for a bussNo with three rows whose upload values are 1, 0 and NULL,
                // this deletes only the first, while the statement above would remove all three.
                return "delete from EarUploadNo where bussNo = ? and upload = 1";
            }
        };
    }

    /**
     * Empties CalnoVexPerson and leaves CalnovexMain untouched.
     */
    @Override
    public void clearMain() {
        // Room's guard against running this blocking call inside a suspending transaction. It runs
        // before the statement is taken, as in every method here.
        this.db.assertNotSuspendingTransaction();
        // The statement is obtained before beginTransaction, so if that step throws there is no
        // open transaction left to end.
        e_2 stmt = this.deletePersonsStatement.a();
        this.db.beginTransaction();
        try {
            // If this call throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the delete back.
            stmt.r();
            this.db.setTransactionSuccessful();
        } finally {
            // In the finally block endTransaction runs first and stmt is handed to c second. Both
            // happen whether or not the delete succeeded.
            this.db.endTransaction();
            this.deletePersonsStatement.c(stmt);
        }
    }

    /**
     * Deletes the CalnovexMain rows whose bussNo equals taskNo.
     */
    @Override
    public void deleteMainByTaskNo(String taskNo) {
        this.db.assertNotSuspendingTransaction();
        e_2 stmt = this.deleteMainsByBussStatement.a();
        // Binding happens before beginTransaction, so a failure while binding leaves no
        // transaction open.
        if (taskNo == null) {
            stmt.W(1);
        } else {
            stmt.n(1, taskNo);
        }
        this.db.beginTransaction();
        try {
            stmt.r();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteMainsByBussStatement.c(stmt);
        }
    }

    /**
     * Deletes every EarUploadNo row whose bussNo equals taskNo; CalnoVexPerson is not involved.
     */
    @Override
    public void deletePersonByTaskNo(String taskNo) {
        this.db.assertNotSuspendingTransaction();
        // Uses the unconditional bussNo delete. deleteUploadNoByTaskNo is the variant that is
        // limited to upload = 1.
        e_2 stmt = this.deleteUploadsByBussStatement.a();
        if (taskNo == null) {
            stmt.W(1);
        } else {
            stmt.n(1, taskNo);
        }
        this.db.beginTransaction();
        try {
            stmt.r();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteUploadsByBussStatement.c(stmt);
        }
    }

    /**
     * Deletes CalnovexMain rows whose checkCode is not -1; EarUploadNo is not touched here.
     */
    @Override
    public void clearUploadNo() {
        this.db.assertNotSuspendingTransaction();
        e_2 stmt = this.deleteCheckedMainsStatement.a();
        this.db.beginTransaction();
        try {
            // Because the statement has no WHERE on bussNo or familyId, rows of every business
            // number with a non -1 checkCode go at once.
            stmt.r();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteCheckedMainsStatement.c(stmt);
        }
    }

    /**
     * Deletes only the EarUploadNo rows for taskNo that have upload = 1. Rows for the same bussNo
     * with any other upload value remain.
     */
    @Override
    public void deleteUploadNoByTaskNo(String taskNo) {
        this.db.assertNotSuspendingTransaction();
        // Like deletePersonByTaskNo, this binds a single placeholder at index 1, the bussNo value.
        e_2 stmt = this.deleteUploadedByBussStatement.a();
        if (taskNo == null) {
            stmt.W(1);
        } else {
            stmt.n(1, taskNo);
        }
        this.db.beginTransaction();
        try {
            stmt.r();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteUploadedByBussStatement.c(stmt);
        }
    }

    /**
     * taskNo is matched against familyId, and userCode is used as the LIKE pattern on riskCode.
     */
    @Override
    public List<CalnovexMain> findMainByTaskAndUser(String taskNo, String userCode) {
        // The second placeholder is a LIKE pattern used as given; the code adds no wildcards. A
        // prefix match needs something like "AB%", and a value with no % or _ matches only the
        // same text, ignoring ASCII case in SQLite.
        final q_2 sql = q_2.l("select *  From CalnovexMain Where familyId = ? and riskCode like ?", 2);
        if (taskNo == null) {
            sql.W(1);
        } else {
            sql.n(1, taskNo);
        }
        if (userCode == null) {
            sql.W(2);
        } else {
            sql.n(2, userCode);
        }
        // The guard runs after binding and before the query, the same order the other read methods
        // use.
        this.db.assertNotSuspendingTransaction();
        // The null last argument passes no cancellation signal, so once started the query runs to
        // completion.
        final Cursor cursor = DBUtil.query(this.db, sql, false, null);
        try {
            // Each column position is looked up once by name before the loop and reused for every
            // row. The names must match the table's columns exactly.
            final int columnIndexOrThrow = b_2.a(cursor, "familyId");
            final int columnIndexOrThrow2 = b_2.a(cursor, "proposalNo");
            final int columnIndexOrThrow3 = b_2.a(cursor, "policyNo");
            final int columnIndexOrThrow4 = b_2.a(cursor, "bussNo");
            final int columnIndexOrThrow5 = b_2.a(cursor, "handlerCode");
            final int columnIndexOrThrow6 = b_2.a(cursor, "handlerName");
            final int columnIndexOrThrow7 = b_2.a(cursor, "familyName");
            final int columnIndexOrThrow8 = b_2.a(cursor, "identifyNumber");
            final int columnIndexOrThrow9 = b_2.a(cursor, "riskCode");
            final int columnIndexOrThrow10 = b_2.a(cursor, "riskName");
            final int columnIndexOrThrow11 = b_2.a(cursor, "earNum");
            final int columnIndexOrThrow12 = b_2.a(cursor, "checkCode");
            // The list is presized from the cursor's row count. An empty match gives an empty
            // list, never null.
            final List<CalnovexMain> list = new ArrayList<CalnovexMain>(cursor.getCount());
            while (cursor.moveToNext()) {
                final CalnovexMain item = new CalnovexMain();
                // Every column is read as a String. isNull is checked first, so a SQL NULL becomes
                // Java null rather than a text value.
                final String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                item.setFamilyId(string);
                final String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                item.setProposalNo(string2);
                final String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                item.setPolicyNo(string3);
                final String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                item.setBussNo(string4);
                final String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                item.setHandlerCode(string5);
                final String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                item.setHandlerName(string6);
                final String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                item.setFamilyName(string7);
                final String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                item.setIdentifyNumber(string8);
                final String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                item.setRiskCode(string9);
                final String string10 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                item.setRiskName(string10);
                final String string11 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                item.setEarNum(string11);
                // checkCode comes back as text, so a stored -1 reads as "-1" whether it was kept
                // as an integer or as text.
                final String string12 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                item.setCheckCode(string12);
                list.add(item);
            }
            // The list is returned after the loop, and the finally block still runs before the
            // caller receives it.
            return list;
        } finally {
            // The cursor is closed and m is called on sql even when a column lookup or a read
            // throws.
            cursor.close();
            sql.m();
        }
    }

    /**
     * Returns one page of CalnoVexPerson rows for a single handlerCode, filtered by LIKE patterns
     * on familyName and identifyNumber.
     */
    @Override
    public List<CalnoVexPerson> findPersonsPage(String name, String number, int limit, int offset, String userCode) {
        // The SQL order of placeholders is handlerCode, familyName, identifyNumber, Limit, Offset.
        // This differs from the parameter order, so userCode goes to index 1 even though it is the
        // last argument.
        final q_2 sql = q_2.l("select *  From CalnoVexPerson Where handlerCode = ? and familyName like ? and identifyNumber like ? Limit ? Offset ?", 5);
        if (userCode == null) {
            sql.W(1);
        } else {
            sql.n(1, userCode);
        }
        // name and number are LIKE patterns used as given. Passing "%" for both selects every row
        // of that handler whose familyName and identifyNumber are not NULL.
        if (name == null) {
            sql.W(2);
        } else {
            sql.n(2, name);
        }
        if (number == null) {
            sql.W(3);
        } else {
            sql.n(3, number);
        }
        // Placeholder 4 is Limit and 5 is Offset. With limit 20 and offset 40 the query skips 40
        // matching rows and returns at most the next 20, that is matches 41 to 60. In SQLite a
        // negative limit means no upper bound.
        sql.E(4, limit);
        sql.E(5, offset);
        this.db.assertNotSuspendingTransaction();
        // No ORDER BY is given, so which rows fall on a page follows the order in which SQLite
        // returns them.
        Cursor cursor = DBUtil.query(this.db, sql, false, null);
        try {
            // Indices are found by name, so the physical column order produced by select * does
            // not affect the mapping.
            int familyIdIndex = b_2.a(cursor, "familyId");
            int insuredTypeIndex = b_2.a(cursor, "insuredType");
            int familyNameIndex = b_2.a(cursor, "familyName");
            int identifyNumberIndex = b_2.a(cursor, "identifyNumber");
            int districtCodeIndex = b_2.a(cursor, "districtCode");
            int districtNameIndex = b_2.a(cursor, "districtName");
            int handlerCodeIndex = b_2.a(cursor, "handlerCode");
            int handlerNameIndex = b_2.a(cursor, "handlerName");
            int longitudeIndex = b_2.a(cursor, "longitude");
            int latitudeIndex = b_2.a(cursor, "latitude");
            // Holds at most limit entries when limit is positive. A page past the last match is an
            // empty list.
            List<CalnoVexPerson> result = new ArrayList<CalnoVexPerson>(cursor.getCount());
            while (cursor.moveToNext()) {
                CalnoVexPerson _item = new CalnoVexPerson();
                String _tmpFamilyId = cursor.isNull(familyIdIndex) ? null : cursor.getString(familyIdIndex);
                _item.setFamilyId(_tmpFamilyId);
                String _tmpInsuredType = cursor.isNull(insuredTypeIndex) ? null : cursor.getString(insuredTypeIndex);
                _item.setInsuredType(_tmpInsuredType);
                String _tmpFamilyName = cursor.isNull(familyNameIndex) ? null : cursor.getString(familyNameIndex);
                _item.setFamilyName(_tmpFamilyName);
                String _tmpIdentifyNumber = cursor.isNull(identifyNumberIndex) ? null : cursor.getString(identifyNumberIndex);
                _item.setIdentifyNumber(_tmpIdentifyNumber);
                String _tmpDistrictCode = cursor.isNull(districtCodeIndex) ? null : cursor.getString(districtCodeIndex);
                _item.setDistrictCode(_tmpDistrictCode);
                String _tmpDistrictName = cursor.isNull(districtNameIndex) ? null : cursor.getString(districtNameIndex);
                _item.setDistrictName(_tmpDistrictName);
                String _tmpHandlerCode = cursor.isNull(handlerCodeIndex) ? null : cursor.getString(handlerCodeIndex);
                _item.setHandlerCode(_tmpHandlerCode);
                String _tmpHandlerName = cursor.isNull(handlerNameIndex) ? null : cursor.getString(handlerNameIndex);
                _item.setHandlerName(_tmpHandlerName);
                // Coordinates are read as strings, like every other column here.
                String _tmpLongitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                _item.setLongitude(_tmpLongitude);
                String _tmpLatitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                _item.setLatitude(_tmpLatitude);
                result.add(_item);
            }
            // Returned only after the loop has consumed the cursor; the cursor and sql are
            // released in finally either way.
            return result;
        } finally {
            cursor.close();
            sql.m();
        }
    }

    /**
     * Writes the whole list in one transaction, so either all rows are stored or, if any write
     * throws, none is.
     */
    @Override
    public void insertMainList(List<CalnovexMain> tasks) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Every CalnovexMain here goes through the REPLACE text, so an entity whose key
            // already exists overwrites the stored row.
            this.mainInsertionAdapter.e(tasks);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Writes the whole person list in one transaction. A failure part way through rolls back the
     * rows written before it.
     */
    @Override
    public void insertPersonList(List<CalnoVexPerson> persons) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Goes through the REPLACE holder, so reloading people whose key already exists
            // overwrites them instead of failing.
            this.personInsertionAdapter.e(persons);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns CalnovexMain rows with familyId = taskNo whose checkCode is -1. These are exactly
     * the rows clearUploadNo leaves in place.
     */
    @Override
    public List<CalnovexMain> findMainByTaskNo(String taskNo) {
        // -1 is written into the SQL text, so the only bound value is taskNo at index 1.
        final q_2 sql = q_2.l("select *  From CalnovexMain Where familyId = ? and checkCode = -1", 1);
        if (taskNo == null) {
            sql.W(1);
        } else {
            sql.n(1, taskNo);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.db, sql, false, null);
        try {
            final int columnIndexOrThrow = b_2.a(cursor, "familyId");
            final int columnIndexOrThrow2 = b_2.a(cursor, "proposalNo");
            final int columnIndexOrThrow3 = b_2.a(cursor, "policyNo");
            final int columnIndexOrThrow4 = b_2.a(cursor, "bussNo");
            final int columnIndexOrThrow5 = b_2.a(cursor, "handlerCode");
            final int columnIndexOrThrow6 = b_2.a(cursor, "handlerName");
            final int columnIndexOrThrow7 = b_2.a(cursor, "familyName");
            final int columnIndexOrThrow8 = b_2.a(cursor, "identifyNumber");
            final int columnIndexOrThrow9 = b_2.a(cursor, "riskCode");
            final int columnIndexOrThrow10 = b_2.a(cursor, "riskName");
            final int columnIndexOrThrow11 = b_2.a(cursor, "earNum");
            final int columnIndexOrThrow12 = b_2.a(cursor, "checkCode");
            // An empty result, for example when every row for the familyId has a checkCode other
            // than -1, gives an empty list.
            final List<CalnovexMain> list = new ArrayList<CalnovexMain>(cursor.getCount());
            while (cursor.moveToNext()) {
                final CalnovexMain item = new CalnovexMain();
                final String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                item.setFamilyId(string);
                final String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                item.setProposalNo(string2);
                final String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                item.setPolicyNo(string3);
                final String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                item.setBussNo(string4);
                final String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                item.setHandlerCode(string5);
                final String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                item.setHandlerName(string6);
                final String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                item.setFamilyName(string7);
                final String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                item.setIdentifyNumber(string8);
                final String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                item.setRiskCode(string9);
                final String string10 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                item.setRiskName(string10);
                final String string11 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                item.setEarNum(string11);
                final String string12 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                // The returned checkCode is text, so for every row here it holds the text form of
                // the stored -1.
                item.setCheckCode(string12);
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
            sql.m();
        }
    }

    /**
     * Writes the batch in one transaction through the REPLACE holder, so rows already present with
     * the same key are overwritten.
     */
    @Override
    public void insertUploadNoList(List<EarUploadNo> uploads) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Unlike insertUploadNo, this path does not fail on key clashes because its SQL uses
            // OR REPLACE.
            this.uploadReplaceAdapter.e(uploads);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Writes a single EarUploadNo through the OR ABORT holder. A key clash throws, and
     * endTransaction then rolls back.
     */
    @Override
    public void insertUploadNo(EarUploadNo uploads) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Any constraint error raised here propagates to the caller after the finally block
            // has ended the transaction.
            this.uploadInsertionAdapter.f(uploads);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Passes the entity to uploadDeletionAdapter, whose SQL deletes by earNo and bussNo. The
     * matching row is removed rather than changed, and only those two fields of the entity are
     * used.
     */
    @Override
    public void updateUploadNo(EarUploadNo uploads) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // When no row matches both earNo and bussNo, nothing changes and the transaction still
            // commits.
            this.uploadDeletionAdapter.handle(uploads);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Goes through the same REPLACE holder as insertMainList. An entity with no key match is
     * stored as a new row, and one with a match replaces the old row completely.
     */
    @Override
    public void updateMain(CalnovexMain main) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Because REPLACE deletes the clashing row first, columns the entity leaves null do
            // not keep their previous stored values.
            this.mainInsertionAdapter.f(main);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns every EarUploadNo row for bussNo = taskNo, whatever its upload or status value,
     * mapped field by field.
     */
    @Override
    public List<EarUploadNo> findUploadNoByTaskNo(String taskNo) {
        // Matches on bussNo, the same column that both bussNo deletes use. A row removed by
        // deletePersonByTaskNo no longer shows up here.
        final q_2 sql = q_2.l("select * from EarUploadNo where bussNo = ?", 1);
        if (taskNo == null) {
            sql.W(1);
        } else {
            sql.n(1, taskNo);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.db, sql, false, null);
        try {
            // The 22 names looked up here follow the same order the insert holders bind, from
            // earNo through upload.
            final int columnIndexOrThrow = b_2.a(cursor, "earNo");
            final int columnIndexOrThrow2 = b_2.a(cursor, "imgPath");
            final int columnIndexOrThrow3 = b_2.a(cursor, "imgName");
            final int columnIndexOrThrow4 = b_2.a(cursor, "imgOrgName");
            final int columnIndexOrThrow5 = b_2.a(cursor, "imgType1");
            final int columnIndexOrThrow6 = b_2.a(cursor, "imgType2");
            final int columnIndexOrThrow7 = b_2.a(cursor, "imgSize");
            final int columnIndexOrThrow8 = b_2.a(cursor, "imgExt");
            final int columnIndexOrThrow9 = b_2.a(cursor, "shootModel");
            final int columnIndexOrThrow10 = b_2.a(cursor, "shootTime");
            final int columnIndexOrThrow11 = b_2.a(cursor, "shootAddress");
            final int columnIndexOrThrow12 = b_2.a(cursor, "longitude");
            final int columnIndexOrThrow13 = b_2.a(cursor, "latitude");
            final int columnIndexOrThrow14 = b_2.a(cursor, "proposalNo");
            final int columnIndexOrThrow15 = b_2.a(cursor, "policyNo");
            final int columnIndexOrThrow16 = b_2.a(cursor, "bussNo");
            final int columnIndexOrThrow17 = b_2.a(cursor, "familyName");
            final int columnIndexOrThrow18 = b_2.a(cursor, "identifyNumber");
            final int columnIndexOrThrow19 = b_2.a(cursor, "handlerCode");
            final int columnIndexOrThrow20 = b_2.a(cursor, "handlerName");
            final int columnIndexOrThrow21 = b_2.a(cursor, "status");
            final int columnIndexOrThrow22 = b_2.a(cursor, "upload");
            // The list is presized from the row count, so a bussNo with no rows gives an empty
            // list rather than null.
            final List<EarUploadNo> list = new ArrayList<EarUploadNo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final EarUploadNo item = new EarUploadNo();
                // Each of the 22 columns is copied with the same isNull check, so a NULL column
                // yields a null field on the entity.
                final String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                item.setEarNo(string);
                final String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                item.setImgPath(string2);
                final String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                item.setImgName(string3);
                final String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                item.setImgOrgName(string4);
                final String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                item.setImgType1(string5);
                final String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                item.setImgType2(string6);
                final String string7 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                item.setImgSize(string7);
                final String string8 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                item.setImgExt(string8);
                final String string9 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                item.setShootModel(string9);
                final String string10 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                item.setShootTime(string10);
                final String string11 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                item.setShootAddress(string11);
                final String string12 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                item.setLongitude(string12);
                final String string13 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                item.setLatitude(string13);
                final String string14 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                item.setProposalNo(string14);
                final String string15 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                item.setPolicyNo(string15);
                final String string16 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                item.setBussNo(string16);
                final String string17 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                item.setFamilyName(string17);
                final String string18 = cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18);
                item.setIdentifyNumber(string18);
                final String string19 = cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19);
                item.setHandlerCode(string19);
                final String string20 = cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20);
                item.setHandlerName(string20);
                final String string21 = cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21);
                item.setStatus(string21);
                // upload is read back as text, so an integer 1, the value deleteUploadNoByTaskNo
                // tests for, appears here as "1".
                final String string22 = cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22);
                item.setUpload(string22);
                list.add(item);
            }
            // The caller receives a list of new EarUploadNo objects, one per row.
            return list;
        } finally {
            // The cursor is closed and sql released even if a column lookup fails partway through.
            cursor.close();
            sql.m();
        }
    }
}
