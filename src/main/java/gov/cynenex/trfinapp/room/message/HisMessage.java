/*
 * Holds one stored message row: text, detail, subject, send time and a read flag. Building one
 * from a MessagesBean copies the four text fields and keeps id at 0, so inserting it gives the row
 * a fresh id.
 */
package gov.cynenex.trfinapp.room.message;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import gov.cynenex.trfinapp.activity.service.home.vo.MessageVO;

@Entity(tableName = "history_message_table")
public class HisMessage {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String content;

    public String contentDetail;

    public String sendTime;

    public String subject;

    /**
     * Stored as 1, 0 or NULL; a NULL flag is not counted as unread.
     */
    @Nullable
    public Boolean isRead = false;

    public HisMessage() {

    }


    public HisMessage(MessageVO.MessagesBean message) {
        this.content = message.content;
        this.contentDetail = message.contentDetail;
        this.sendTime = message.sendTime;
        this.subject = message.subject;
    }
}
