/*
 * Room entity for one row of the take table. Each row points through taskid to a Tratamiento id,
 * and the cascade on that foreign key deletes the rows together with their parent.
 */
package es.braratra.common.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import org.joda.time.DateTime;

import static androidx.room.ForeignKey.CASCADE;

/**
 * One take of a treatment at a given time. Deleting the treatment deletes its takes.
 */
@Entity(tableName = "take"
        , foreignKeys =
        @ForeignKey(entity = Tratamiento.class,
                parentColumns = "id",
                childColumns = "taskid",
                onDelete = CASCADE))
public class Toma {

    /**
     * Left as 0 on a new object, so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Stored through a type converter, since SQLite has no DateTime column. AppDatabase registers
     * DateTypeConverter for this.
     */
    private DateTime time;
    private boolean alarm;
    /**
     * True once the take has been taken.
     */
    private boolean status;
    private String description;
    /**
     * Must match an existing treatment id when the row is inserted, or the foreign key constraint
     * rejects the row.
     */
    private long taskid;

    public Toma() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DateTime getTime() {
        return time;
    }

    public void setTime(DateTime time) {
        this.time = time;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTaskid() {
        return taskid;
    }

    public void setTaskid(long taskid) {
        this.taskid = taskid;
    }
}
