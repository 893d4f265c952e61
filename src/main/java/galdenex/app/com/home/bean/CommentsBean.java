/*
 * Holds one comment's fields as strings, including the score, with getters only. Values can
 * therefore come only from field-level population such as deserialization. Serializable lets an
 * instance be put into an Intent or Bundle.
 */
package galdenex.app.com.home.bean;

import java.io.Serializable;

public class CommentsBean implements Serializable {

    private String avatarUrl;
    private String userName;
    private String commentDate;
    private String commentImgs;
    private String content;
    private String score;
    private String stationName;
    private String operatorId;
    private String stationId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentImgs() {
        return commentImgs;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }

    public String getStationName() {
        return stationName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStationId() {
        return stationId;
    }
}
