/*
 * One shareboarddb row: a shared file with its title, content and writer.
 */
package idc.model;

import java.sql.Date;

/**
 * The list, read, download and delete commands fill this holder through
 * IdcShareBoardReadFormCmd.setDTO. It has no checks of its own.
 */
public class IdcShareBoardDBDTO {
	/**
	 * A post's num can change: deleting a post lowers num by one for every later post.
	 */
	private int num;
	private String title;
	private String content;
	private String filename;
	/**
	 * Null means the post has no file. The download also needs a regular file at this path, and
	 * the delete removes that file.
	 */
	private String filepath;
	/**
	 * The download sends the file's current length on disk, not this stored value.
	 */
	private long filesize;
	private String id;
	private Date write_date;

	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getFilepath() {
		return filepath;
	}
	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}
	public long getFilesize() {
		return filesize;
	}
	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Date getWrite_date() {
		return write_date;
	}
	public void setWrite_date(Date write_date) {
		this.write_date = write_date;
	}
}
