/*
 * Drives the board and comment controllers as the admin session and checks the resulting page
 * targets, request attributes and table contents. Each test starts from two posts and one reply to
 * post 1. Because the auto-increment counter is reset, the tests can refer to these rows by number
 * 1, 2 and 3. The tests cover list order, paging, search, read counts, password-gated update and
 * delete, and private notebook entries.
 */
package idc;

import static idc.Web.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import idc.board.command.BoardDTO;

class BoardTest {
	IdcBoardFrontController bor = new IdcBoardFrontController();
	Web w;

	@BeforeEach
	void setUp() throws Exception {
		// Resetting AUTO_INCREMENT makes post1 num 1 (pw1), post2 num 2 (pw2) and reply re1 num 3
		// (rp), which the tests rely on.
		sql("DELETE FROM boarddb", "ALTER TABLE boarddb AUTO_INCREMENT=1", "DELETE FROM notebookdb", "DELETE FROM commentdb");
		w = admin();
		// Each write takes a fresh token; the one before it has already been used.
		for (int i = 1; i <= 2; i++)
			w.run(bor, "/boardWrite.bor", "token", w.token(), "subject", "post" + i, "content", "body", "password", "pw" + i);
		w.run(bor, "/boardReply.bor", "token", w.token(), "num", "1", "subject", "re1", "content", "r", "password", "rp");
	}

	/**
	 * Joins the subjects of the BoardDTO list under attr with spaces; an empty list gives "".
	 */
	private String subjects(String attr) {
		StringBuilder b = new StringBuilder();
		for (Object o : (List<?>) w.attrs.get(attr)) b.append(((BoardDTO) o).getSubject()).append(' ');
		return b.toString().trim();
	}

	@Test
	void repliesFollowTheirPostAndListsPageAndSearch() throws Exception {
		// The last run in setUp was the reply, and it leaves the list page as its target.
		assertEquals("/jsp/board/boardList.jsp", w.target());
		// The newest post comes first, and each reply follows its own post, not its date.
		assertEquals("post2 post1 re1", subjects("list"));
		w.run(bor, "/boardReply.bor", "token", w.token(), "num", "1", "subject", "re2", "content", "r", "password", "rp");
		// A newer reply to the same post comes before the older one.
		assertEquals("post2 post1 re2 re1", subjects("list"));
		w.run(bor, "/boardList.bor", "curPage", "2");
		// All four rows fit on page 1, so page 2 is empty.
		assertEquals("", subjects("list"));
		w.run(bor, "/boardSearch.bor", "search", "subject", "keyword", "re");
		// A subject search for "re" matches the two replies only, and keeps them newest first.
		assertEquals("re2 re1", subjects("list"));
		w.run(bor, "/boardRead.bor", "num", "2");
		w.run(bor, "/boardRead.bor", "num", "2");
		// Each read adds one, so two reads of a fresh post give 2.
		assertEquals(2, ((BoardDTO) w.attrs.get("board")).getReadcount());
	}

	@Test
	void updateOnlyBehindThePassword() throws Exception {
		// pw1 belongs to post 1, so it does not open post 2.
		w.run(bor, "/boardUpdateCheck.bor", "num", "2", "password", "pw1");
		assertEquals("/jsp/board/boardUpdateError.jsp", w.target());
		w.run(bor, "/boardUpdateCheck.bor", "num", "2", "password", "pw2");
		assertEquals("/jsp/board/boardUpdateForm.jsp", w.target());
		w.run(bor, "/boardUpdate.bor", "token", w.token(), "num", "2", "subject", "new", "content", "c");
		assertEquals("new c", one("SELECT concat_ws(' ', subject, content) FROM boarddb WHERE num=2"));
	}

	@Test
	void deleteNeedsThePasswordNoRepliesAndTheToken() throws Exception {
		// Post 1 still has reply 3, so even its right password is refused.
		w.run(bor, "/boardDeleteCheck.bor", "token", w.token(), "num", "1", "password", "pw1");
		assertEquals("/jsp/board/boardDeleteError.jsp", w.target());
		w.run(bor, "/boardDeleteCheck.bor", "token", w.token(), "num", "3", "password", "bad");
		assertEquals("/jsp/board/boardDeleteError.jsp", w.target());
		// A stale token changes nothing, and all three rows remain.
		w.run(bor, "/boardDeleteCheck.bor", "token", "old", "num", "3", "password", "rp");
		assertEquals("3", one("SELECT COUNT(*) FROM boarddb"));
		// Once its reply is gone, post 1 can be deleted with pw1.
		w.run(bor, "/boardDeleteCheck.bor", "token", w.token(), "num", "3", "password", "rp");
		w.run(bor, "/boardDeleteCheck.bor", "token", w.token(), "num", "1", "password", "pw1");
		assertEquals("post2", subjects("list"));
	}

	@Test
	void notebookIsEachMembersOwn() throws Exception {
		w.run(bor, "/writeNotebook.bor", "token", w.token(), "content", "memo");
		// A row owned by another id goes in directly, so listing and deleting can be checked
		// against it.
		sql("INSERT INTO notebookdb (id, content) VALUES ('other', 'theirs')");
		assertEquals("/jsp/board/notebook.jsp", w.target());
		assertEquals(1, ((List<?>) w.attrs.get("notebook")).size());
		// The admin names the other member's row, and it survives, as the final check shows.
		w.run(bor, "/deleteNotebook.bor", "token", w.token(), "num", one("SELECT num FROM notebookdb WHERE id='other'"));
		w.run(bor, "/deleteNotebook.bor", "token", w.token(), "num", one("SELECT num FROM notebookdb WHERE id='admin'"));
		assertEquals("theirs", one("SELECT group_concat(content) FROM notebookdb"));
	}

	@Test
	void commentsShowAsSentAndReceived() throws Exception {
		IdcCommentFrontController cm = new IdcCommentFrontController();
		w.run(cm, "/writeComment.cm", "token", w.token(), "receiver", "kim", "comment_case", "memo", "content", "hi");
		sql("INSERT INTO commentdb (id, receiver, content) VALUES ('kim', 'admin', 'back')");
		// A stale token sends nothing, so only "hi" is in the sent list.
		w.run(cm, "/writeComment.cm", "token", "old", "receiver", "kim", "content", "again");
		assertEquals("/jsp/comment/commentList.jsp", w.target());
		assertEquals("hi", ((idc.comment.command.CommentDTO) ((List<?>) w.attrs.get("sendList")).get(0)).getContent());
		assertEquals(1, ((List<?>) w.attrs.get("sendList")).size());
		assertEquals("back", ((idc.comment.command.CommentDTO) ((List<?>) w.attrs.get("receivedList")).get(0)).getContent());
		assertEquals(1, w.attrs.get("r_pageCnt"));
	}
}
