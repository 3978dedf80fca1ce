/*
 * One commentdb row: writer id, receiver id, case, content and date.
 */
package idc.comment.command;

import java.sql.Timestamp;

/**
 * Holder filled by CommentDAO.list, one setter per column. num is the commentdb row number, which
 * the lists sort by in descending order. id is the writer and receiver the addressee: the columns
 * that getCommentList and getReceivedList filter on.
 */
public class CommentDTO {
	private int num;
	private String id;
	private String receiver;
	private String comment_case;
	private String content;
	private Timestamp write_date;

	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getReceiver() {
		return receiver;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public String getComment_case() {
		return comment_case;
	}
	public void setComment_case(String comment_case) {
		this.comment_case = comment_case;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Timestamp getWrite_date() {
		return write_date;
	}
	public void setWrite_date(Timestamp write_date) {
		this.write_date = write_date;
	}
}
