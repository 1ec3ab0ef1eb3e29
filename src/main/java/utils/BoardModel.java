/*
 * Models a board of three nested squares, stored as a 6×4 byte grid, and lists every board one
 * move can reach. generaMossePossibili is the entry point. By phase it places a piece on an empty
 * point, slides a piece to an adjacent point, or jumps a piece to any empty point. Corner slides
 * happen in its own loop, and midpoint slides go through the three per-square helpers. Each
 * candidate is built on a fresh copy and tested with isPartOfTris at the landing point; when a
 * line of three closes, mangiaPedina replaces that candidate with one board per removable opposing
 * piece. initializePhase2 and initializePhase3 fill the grid with random positions for the later
 * phases, and both expect a mostly empty grid to start from.
 */
package utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

/**
 * Members differ in whether they copy or share arrays: the array constructor and setBoard copy
 * cells, while getBoard and setPartOfBoard share arrays with the caller.
 */
public class BoardModel implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds 0 for empty, 1 for white and 2 for black. Even rows 0, 2 and 4 hold the corners of the
	 * outer, middle and inner square. The odd row right after each holds that square's side
	 * midpoints: midpoint (r+1,k) sits between corners (r,k-1) and (r,k), and k=0 wraps to corner
	 * (r,3). Midpoints with the same column in rows 1, 3 and 5 form the radial lines.
	 */
	private byte boardT[][];
	
	/**
	 * Returns the live grid, not a copy, so writes through the result change this model.
	 */
	public byte[][] getBoard() {
		return boardT;
	}
	
	/**
	 * j is the row (0-5) and i the column (0-3), the same index order used throughout.
	 */
	public void changeByte(int j,int i, byte b){
		boardT[j][i]= b;
	}
	
	
	/**
	 * Copies values into the existing grid, so the caller's array stays independent; board must be
	 * at least 6×4 or indexing fails.
	 */
	public void setBoard(byte[][] board) {
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 4; j++) {
				boardT[i][j] = board[i][j];
			}
		}
	}
	/**
	 * Installs the given array itself as row j, so later writes to that array show up here. There
	 * is no copy and no length check.
	 */
	public void setPartOfBoard(int j,byte [] board){
		boardT[j]= board;
	}
	
	/**
	 * Every cell starts at 0, meaning empty.
	 */
	public BoardModel() {
		boardT = new byte[6][4];
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 4; j++) {
				boardT[i][j] = 0;
			}
		}
	}
	
	/**
	 * Clears in place and keeps the same array, so a reference obtained earlier from getBoard sees
	 * the cleared board.
	 */
	public void resetBoard(){
		for(int i=0;i<6;i++){
			for(int j=0;j<4;j++){
				boardT[i][j]=0;
			}
		}
	}
	
	

	/**
	 * Takes its own copy of the first 6×4 cells of b. The move generators rely on this: they
	 * snapshot a scratch grid and keep changing it afterwards, as mangiaPedina does when it clears
	 * and restores a cell.
	 */
	public BoardModel(byte[][] b) {
		boardT = new byte[6][4];
		for (int j = 0; j < boardT.length; j++) {
			for (int i = 0; i < boardT[0].length; i++) {
				boardT[j][i] = b[j][i];
			}
		}
	}

	// genera le mosse possibili date la board e il turno
	// 1 denota il bianco, 2 denota il nero
	// F1,F2,F3
	public ArrayList<BoardModel> generaMossePossibili(int phase, byte player) {
		// Phase 1 places, phase 2 slides and phase 3 jumps; any other phase value returns an empty
		// list.
		ArrayList<BoardModel> mosse = new ArrayList<BoardModel>();
		// clone copies only the outer array, so these rows are boardT's own rows. The code below
		// only reads them and writes each candidate into a fresh 6×4 copy bb, which leaves the
		// model unchanged.
		byte[][] board = boardT.clone();

		switch (phase) {
		case 1:// fase 1

			for (int j = 0; j < board.length; j++) {
				for (int i = 0; i < board[0].length; i++) {
					
					// Every empty point is a placement candidate; nothing here counts how many
					// pieces the player has already placed.
					if (board[j][i] == 0) {
						byte[][] bb = new byte[6][4];
						for (int x = 0; x < 6; x++) {
							for (int y = 0; y < 4; y++) {
								bb[x][y] = board[x][y];
							}
						}
						bb[j][i] = player;
						// A closed line makes the capture mandatory. The capture boards from
						// mangiaPedina replace the plain placement, and the placement survives
						// alone only when no opposing piece is removable. Example: white places at
						// (0,1) with white already on (0,0) and (1,1), closing that side. If black
						// holds (2,0) and (3,2), neither in a line, two boards result, each
						// missing one of them.
						if (isPartOfTris(bb, j, i, player)) {
							// The opponent is 2 when player is 1, and 1 otherwise.
							ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
							if(temp.size()!=0){
								mosse.addAll(temp);
								continue;
							}else
								mosse.add(new BoardModel(bb));
						} else {
							mosse.add(new BoardModel(bb));
						}
					}
				}
			}
			break;
		// dopo aver piazzato tutte le pedine
		// quadratoEsterno =1
		// quadratoMediano =3
		// quadratoInterno =5
		case 2:
			// First pass moves pieces from corners only. The bound stops at row 4 so that i+1
			// stays inside the grid, and the even-row test below skips midpoints, which the second
			// pass handles.
			for (int i = 0; i < board.length - 1; i++) {
				for (int j = 0; j < board[0].length; j++) {
					if (board[i][j] == player) {
						if (i % 2 == 0) {
							// Corner (i,j) touches midpoints (i+1,j+1) and (i+1,j) of its square's
							// two sides. For j=3 the first of these wraps to column 0, so corner
							// (2,3) may slide to (3,0) or (3,3).
							if (j != 3) {
								// (i+1,j+1) lies on the side from (i,j) toward corner (i,j+1).
								if (board[i + 1][j + 1] == 0) {
									byte[][] bb = new byte[6][4];
									for (int x = 0; x < 6; x++) {
										for (int y = 0; y < 4; y++) {
											bb[x][y] = board[x][y];
										}
									}
									// The source is emptied before the target is filled, so the
									// piece count is unchanged.
									bb[i][j] = 0;
									bb[i + 1][j + 1] = player;
									// Only the landing point is tested, because vacating the
									// corner cannot complete a line for the mover.
									if (isPartOfTris(bb, i + 1, j + 1, player)) {
										ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
										if(temp.size()!=0){
											mosse.addAll(temp);
										}else
											mosse.add(new BoardModel(bb));
									} else {
										mosse.add(new BoardModel(bb));
									}
								}
								// (i+1,j) lies on the side from (i,j) toward corner (i,j-1).
								if (board[i + 1][j] == 0) {

									byte[][] bb = new byte[6][4];
									for (int x = 0; x < 6; x++) {
										for (int y = 0; y < 4; y++) {
											bb[x][y] = board[x][y];
										}
									}
									bb[i][j] = 0;
									bb[i + 1][j] = player;
									if (isPartOfTris(bb, i + 1, j, player)) {
										ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
										if(temp.size()!=0){
											mosse.addAll(temp);
											continue;
										}
										else 
											mosse.add(new BoardModel(bb));
									} else {
										mosse.add(new BoardModel(bb));
									}
								}
							} else {
								// For the column-3 corner, the wrapped neighbour is midpoint
								// (i+1,0), between (i,3) and (i,0).
								if (board[i + 1][0] == 0) {

									byte[][] bb = new byte[6][4];
									for (int x = 0; x < 6; x++) {
										for (int y = 0; y < 4; y++) {
											bb[x][y] = board[x][y];
										}
									}
									bb[i][j] = 0;
									bb[i + 1][0] = player;
									if (isPartOfTris(bb, i + 1, 0, player)) {
										ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
										if(temp.size()!=0){
											mosse.addAll(temp);
										}else
											mosse.add(new BoardModel(bb));
										
									} else {
										mosse.add(new BoardModel(bb));
									}
								}
								// (i+1,3) is the midpoint between corners (i,2) and (i,3).
								if (board[i + 1][3] == 0) {

									byte[][] bb = new byte[6][4];
									for (int x = 0; x < 6; x++) {
										for (int y = 0; y < 4; y++) {
											bb[x][y] = board[x][y];
										}
									}
									bb[i][j] = 0;
									bb[i + 1][3] = player;
									if (isPartOfTris(bb, i + 1, 3, player)) {
										ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
										if(temp.size()!=0){
											mosse.addAll(temp);
											continue;
										}else
											mosse.add(new BoardModel(bb));
									} else {
										mosse.add(new BoardModel(bb));
									}
								}
							}
						}
					}
				}
			}

			// posso spostare
			for (int i = 0; i < board.length; i++) {
				for (int j = 0; j < board[0].length; j++) {
					if (board[i][j] == player) {

						// Pieces on odd rows dispatch to the helper for their square. Even rows
						// fall through to default because the first pass already moved them. As a
						// result, all corner slides come before all midpoint slides in the
						// returned list.
						switch (i) {
						case 1:
							mosse.addAll(generaQuadratoEsterno(board, player,
									j));
							break;
						case 3:
							mosse.addAll(generaQuadratoMediano(board, player,
									j));
							break;
						case 5:
							mosse.addAll(generaQuadratoInterno(board, player,
									j));
							break;
						default:
							break;
						}
					}
				}
			}
			break;
		case 3:// fase 3 salto
			// Jump: an own piece may go to any empty cell.
			for (int j = 0; j < board.length; j++) {
				for (int i = 0; i < board[0].length; i++) {
					if (board[j][i] == player) {
						// Every empty cell is tried for every own piece. A player with 3 pieces on
						// a board with 15 empty cells therefore yields 45 boards before captures
						// expand them.
						for (int id = 0; id < board.length; id++) {
							for (int id1 = 0; id1 < board[0].length; id1++) {
								if (board[id][id1] == 0) {
									byte[][] bb = new byte[6][4];
									for (int x = 0; x < 6; x++) {
										for (int y = 0; y < 4; y++) {
											bb[x][y] = board[x][y];
										}
									}
									// The source is never a target, since it holds player rather
									// than 0 when the scan tests it.
									bb[j][i] = 0;
									bb[id][id1] = player;
									if (isPartOfTris(bb, id, id1, player)) {
										ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
										if(temp.size()!=0){
											mosse.addAll(temp);
											continue;
										}else
											mosse.add(new BoardModel(bb));
									} else {
										mosse.add(new BoardModel(bb));
									}

								}
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
		// Boards appear in scan order of the moving or placed piece, with capture boards inserted
		// where the move that caused them was found.
		return mosse;
	}

	/**
	 * Handles a piece on outer midpoint (1,j): its targets are the two outer corners of its side
	 * and the middle midpoint (3,j) on the radial line. It re-checks that (1,j) holds player, and
	 * a j outside 0-3 gives an empty list.
	 */
	private ArrayList<BoardModel> generaQuadratoEsterno(byte[][] board,
			byte player, int j) {

		ArrayList<BoardModel> mosse = new ArrayList<BoardModel>();
		switch (j) {
		case 0:
			// For j=0 the side runs between corners (0,0) and (0,3).
			if (board[1][0] == player) {
				if (board[0][0] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					// Only the copy changes; board, which shares rows with the model, is left as
					// is.
					bb[1][0] = 0;
					bb[0][0] = player;
					if (isPartOfTris(bb, 0, 0, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
				if (board[0][3] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][0] = 0;
					bb[0][3] = player;
					if (isPartOfTris(bb, 0, 3, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
				if (board[3][0] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][0] = 0;
					bb[3][0] = player;
					if (isPartOfTris(bb, 3, 0, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
							break;
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
			}

			break;
		case 1:
			// (1,1) lies between corners (0,0) and (0,1), with radial neighbour (3,1).
			if (board[1][1] == player) {
				if (board[0][0] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][1] = 0;
					bb[0][0] = player;
					if (isPartOfTris(bb, 0, 0, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
				if (board[3][1] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][1] = 0;
					bb[3][1] = player;
					if (isPartOfTris(bb, 3, 1, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
				if (board[0][1] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][1] = 0;
					bb[0][1] = player;
					if (isPartOfTris(bb, 0, 1, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
							break;
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
			}
			break;
		case 2:
			// (1,2) lies between corners (0,1) and (0,2), with radial neighbour (3,2).
			if (board[1][2] == player) {
				if (board[0][1] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][2] = 0;
					bb[0][1] = player;
					if (isPartOfTris(bb, 0, 1, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
				if (board[0][2] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][2] = 0;
					bb[0][2] = player;
					if (isPartOfTris(bb, 0, 2, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
				if (board[3][2] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][2] = 0;
					bb[3][2] = player;
					if (isPartOfTris(bb, 3, 2, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
							break;
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
			}
			break;
		case 3:
			// (1,3) lies between corners (0,2) and (0,3), with radial neighbour (3,3).
			if (board[1][3] == player) {
				if (board[3][3] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][3] = 0;
					bb[3][3] = player;
					if (isPartOfTris(bb, 3, 3, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
				if (board[0][3] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][3] = 0;
					bb[0][3] = player;
					if (isPartOfTris(bb, 0, 3, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
				if (board[0][2] == 0) {
					byte[][] bb = new byte[6][4];
					for (int x = 0; x < 6; x++) {
						for (int y = 0; y < 4; y++) {
							bb[x][y] = board[x][y];
						}
					}
					bb[1][3] = 0;
					bb[0][2] = player;
					if (isPartOfTris(bb, 0, 2, player)) {
						ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
						if(temp.size()!=0){
							mosse.addAll(temp);
							break;
						}else
							mosse.add(new BoardModel(bb));
					} else {
						mosse.add(new BoardModel(bb));
					}
				}
			}
			break;
		default:
			break;
		}
		return mosse;
	}

	/**
	 * Middle midpoints have four neighbours: the two middle corners of their side plus (1,j) and
	 * (5,j) on the radial line. Unlike the outer helper, this one does not re-check that (3,j)
	 * holds player, because its only caller passes just such cells.
	 */
	private ArrayList<BoardModel> generaQuadratoMediano(byte[][] board,
			byte player, int j) {

		ArrayList<BoardModel> mosse = new ArrayList<BoardModel>();
		switch (j) {
		case 0:
			// For j=0 the side corners are (2,0) and (2,3); (5,0) and (1,0) follow below.
			if (board[2][0] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][0] = 0;
				bb[2][0] = player;
				if (isPartOfTris(bb, 2, 0, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[2][3] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][0] = 0;
				bb[2][3] = player;
				if (isPartOfTris(bb, 2, 3, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[5][0] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][0] = 0;
				bb[5][0] = player;
				if (isPartOfTris(bb, 5, 0, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[1][0] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][0] = 0;
				bb[1][0] = player;
				if (isPartOfTris(bb, 1, 0, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
						break;
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			break;
		case 1:
			// (3,1) lies between corners (2,0) and (2,1).
			if (board[2][0] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][1] = 0;
				bb[2][0] = player;
				if (isPartOfTris(bb, 2, 0, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[5][1] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][1] = 0;
				bb[5][1] = player;
				if (isPartOfTris(bb, 5, 1, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[2][1] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][1] = 0;
				bb[2][1] = player;
				if (isPartOfTris(bb, 2, 1, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[1][1] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][1] = 0;
				bb[1][1] = player;
				if (isPartOfTris(bb, 1, 1, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
						break;
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			break;
		case 2:
			// (3,2) lies between corners (2,1) and (2,2).
			if (board[2][1] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][2] = 0;
				bb[2][1] = player;
				if (isPartOfTris(bb, 2, 1, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[2][2] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][2] = 0;
				bb[2][2] = player;
				if (isPartOfTris(bb, 2, 2, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[5][2] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][2] = 0;
				bb[5][2] = player;
				if (isPartOfTris(bb, 5, 2, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[1][2] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][2] = 0;
				bb[1][2] = player;
				if (isPartOfTris(bb, 1, 2, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
						break;
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			break;
		case 3:
			// (3,3) lies between corners (2,2) and (2,3); the radial targets are (5,3) and (1,3).
			if (board[5][3] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][3] = 0;
				bb[5][3] = player;
				if (isPartOfTris(bb, 5, 3, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[2][3] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][3] = 0;
				bb[2][3] = player;
				if (isPartOfTris(bb, 2, 3, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[2][2] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][3] = 0;
				bb[2][2] = player;
				if (isPartOfTris(bb, 2, 2, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[1][3] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[3][3] = 0;
				bb[1][3] = player;
				if (isPartOfTris(bb, 1, 3, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
						break;
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			break;
		default:
			break;
		}
		return mosse;
	}

	/**
	 * Inner midpoints have three neighbours: the two inner corners of their side and (3,j)
	 * outward, since no row lies beyond 5. The source cell is not re-checked here either.
	 */
	private ArrayList<BoardModel> generaQuadratoInterno(byte[][] board,
			byte player, int j) {

		ArrayList<BoardModel> mosse = new ArrayList<BoardModel>();
		switch (j) {
		case 0:
			// (5,0) lies between corners (4,0) and (4,3).
			if (board[4][0] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][0] = 0;
				bb[4][0] = player;
				if (isPartOfTris(bb, 4, 0, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[4][3] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][0] = 0;
				bb[4][3] = player;
				if (isPartOfTris(bb, 4, 3, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[3][0] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][0] = 0;
				bb[3][0] = player;
				if (isPartOfTris(bb, 3, 0, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
						break;
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			break;
		case 1:
			// (5,1) lies between corners (4,0) and (4,1).
			if (board[4][0] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][1] = 0;
				bb[4][0] = player;
				if (isPartOfTris(bb, 4, 0, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte)( (player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[3][1] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][1] = 0;
				bb[3][1] = player;
				if (isPartOfTris(bb, 3, 1, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[4][1] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][1] = 0;
				bb[4][1] = player;
				if (isPartOfTris(bb, 4, 1, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
						break;
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			break;
		case 2:
			// (5,2) lies between corners (4,1) and (4,2).
			if (board[4][1] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][2] = 0;
				bb[4][1] = player;
				if (isPartOfTris(bb, 4, 1, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[4][2] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][2] = 0;
				bb[4][2] = player;
				if (isPartOfTris(bb, 4, 2, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[3][2] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][2] = 0;
				bb[3][2] = player;
				if (isPartOfTris(bb, 3, 2, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
						break;
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			break;
		case 3:
			// (5,3) lies between corners (4,2) and (4,3).
			if (board[3][3] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][3] = 0;
				bb[3][3] = player;
				if (isPartOfTris(bb, 3, 3, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}

			if (board[4][3] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][3] = 0;
				bb[4][3] = player;
				if (isPartOfTris(bb, 4, 3, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			if (board[4][2] == 0) {
				byte[][] bb = new byte[6][4];
				for (int x = 0; x < 6; x++) {
					for (int y = 0; y < 4; y++) {
						bb[x][y] = board[x][y];
					}
				}
				bb[5][3] = 0;
				bb[4][2] = player;
				if (isPartOfTris(bb, 4, 2, player)) {
					ArrayList<BoardModel> temp = mangiaPedina(bb,(byte) ((player == 1)?2:1));
					if(temp.size()!=0){
						mosse.addAll(temp);
						break;
					}else
						mosse.add(new BoardModel(bb));
				} else {
					mosse.add(new BoardModel(bb));
				}
			}
			break;

		default:
			break;
		}
		return mosse;
	}

	private ArrayList<BoardModel> mangiaPedina(byte[][] b,byte player){
		// player here is the side losing a piece. Each of its pieces outside a full line yields
		// one board without that piece. Example: with its pieces on (0,0), (1,1) and (0,1), which
		// form a line, and on (3,2), only (3,2) qualifies and one board returns. An empty result
		// means nothing is removable.
		ArrayList<BoardModel> mosse = new ArrayList<BoardModel>();
		
		for(int id=0;id<b.length;id++){
			for(int id1=0;id1<b[0].length;id1++){
				if(b[id][id1]==player && !isPartOfTris(b,id,id1,player) ){
					// The cell is cleared, snapshotted through the copying constructor, and then
					// restored. Restoring keeps each result missing exactly one piece, and later
					// line checks still see the full board. It also hands the caller's grid back
					// unchanged.
					b[id][id1]=0;
					mosse.add(new BoardModel(b));
					b[id][id1]=player;
				}
			}
		}
		
		return mosse;
	}

	// player è il giocatore bianco oppure nero
	public boolean isPartOfTris(byte[][] b, int j, int i, byte player) {

		
		// Returns true only when (j,i) holds player and one of the two lines through that point is
		// full of player. Every point lies on exactly two lines, and a cell holding anything else,
		// including 0, gives false.
		if (b[j][i] == player) {

			// The corner's lines are the two sides meeting it. Each side runs from this corner
			// through a midpoint in row j+1 to the far corner.
			if (j % 2 == 0) {// caso in cui la pedina è posizionata in un
								// qualsiasi quadrato ma non al centro
				if (i == 3) {
					// For i=3 the checks are the side via (j+1,0) to corner (j,0) and the side via
					// (j+1,3) to corner (j,2).
					if (b[j][0] == player && b[j + 1][0] == player)
						return true;
					if (b[j + 1][i] == player && b[j][i - 1] == player)
						return true;
				} else {
					if (i == 0) {

						// For i=0 the checks are the side via (j+1,1) to (j,1) and the side via
						// (j+1,0) to the wrapped corner (j,3).
						if (b[j][i + 1] == player && b[j + 1][i + 1] == player)
							return true;
						if (b[j + 1][i] == player && b[j][i + 3] == player)
							return true;
					} else {

						// For i=1 or 2, corner (2,1) for example checks (2,2) with (3,2) and (3,1)
						// with (2,0).
						if (b[j][i + 1] == player && b[j + 1][i + 1] == player)
							return true;
						if (b[j + 1][i] == player && b[j][i - 1] == player)
							return true;
					}
				}
			} else {// caso in cui la pedina è posizionata al centro di un
					// lato

				switch (j) {
				case 1:
					// A midpoint's lines are its side, between corners (j-1,i-1) and (j-1,i), and
					// the radial line through the other two midpoint rows in column i.
					if (i != 0) {
						if (b[j - 1][i - 1] == player && b[j - 1][i] == player)
							return true;
						if (b[j + 2][i] == player && b[j + 4][i] == player)
							return true;

					} else {// caso in cui la pedina è posizionata in (1,0)
						// Column 0 wraps, so the side runs between corners (j-1,0) and (j-1,3).
						if (b[j - 1][0] == player && b[j - 1][i + 3] == player)
							return true;
						if (b[j + 2][i] == player && b[j + 4][i] == player)
							return true;

					}
					break;
				case 3:
					if (i != 0) {
						if (b[j - 1][i - 1] == player && b[j - 1][i] == player)
							return true;
						// The radial partners of a middle midpoint are (1,i) and (5,i).
						if (b[j - 2][i] == player && b[j + 2][i] == player)
							return true;

					} else {// caso in cui la pedina è posizionata in (3,0)
						if (b[j - 1][0] == player && b[j - 1][i + 3] == player)
							return true;
						if (b[j - 2][i] == player && b[j + 2][i] == player)
							return true;

					}
					break;
				case 5:
					if (i != 0) {
						if (b[j - 1][i - 1] == player && b[j - 1][i] == player)
							return true;
						// The radial partners of an inner midpoint are (3,i) and (1,i).
						if (b[j - 2][i] == player && b[j - 4][i] == player)
							return true;

					} else {// caso in cui la pedina è posizionata in (5,0)
						if (b[j - 1][0] == player && b[j - 1][i + 3] == player)
							return true;
						if (b[j - 2][0] == player && b[j - 4][0] == player)
							return true;

					}
					break;
				default:
					break;
				}
			}
		}

		return false;

	}

	/**
	 * Adds 0-8 white pieces and then 0-8 black ones on top of the current grid, each at a random
	 * empty cell. The retry loop ends only when it draws an empty cell, so the grid needs at least
	 * as many empty cells as pieces still to place. A fresh or reset board fills at most 16 of its
	 * 24 cells, so a free cell always exists there.
	 */
	public void initializePhase2() {
		int num_pedine_bianche;
		int num_pedine_nere;
		Random myRandom = new Random();
		int x;
		int y;
		num_pedine_bianche = myRandom.nextInt(9);
		num_pedine_nere = myRandom.nextInt(9);
		for (int index = 0; index < num_pedine_bianche; index++) {
			boolean stop = false;
			do {
				x = myRandom.nextInt(6);
				y = myRandom.nextInt(4);
				// Occupied cells are rejected and redrawn, so no piece overwrites another.
				if (boardT[x][y] == 0) {
					boardT[x][y] = 1;
					stop = true;
				}
			} while (!stop);
		}
		for (int index = 0; index < num_pedine_nere; index++) {
			boolean stop = false;
			do {
				x = myRandom.nextInt(6);
				y = myRandom.nextInt(4);
				if (boardT[x][y] == 0) {
					boardT[x][y] = 2;
					stop = true;
				}
			} while (!stop);
		}
	}

	/**
	 * A coin flip picks the side that gets one full line plus 0-3 extra random pieces; the other
	 * side gets exactly 3 random pieces. The line cells are written directly without checking, so
	 * this expects an empty grid. At most 9 of 24 cells end up filled, so the retry loops below
	 * always find a free cell.
	 */
	public void initializePhase3() {
		int num_pedine_bianche;
		int num_pedine_nere;
		Random myRandom = new Random();
		int x;
		int y;

		if (myRandom.nextBoolean()) {// TRIS NERO
			num_pedine_bianche = 3;
			num_pedine_nere = myRandom.nextInt(4);
			// latoTris runs from 1 to 16. Cases 1-12 fill the side whose midpoint sits at row
			// 2·((k-1)/4)+1, column (k-1)%4. For example, case 6 fills midpoint (3,1) with corners
			// (2,0) and (2,1). Cases 13-16 fill the radial lines of columns 0-3.
			int latoTris = 1 + myRandom.nextInt(16);// in quale riquadro

			switch (latoTris) {
			case 1:
				boardT[0][0] = 2;
				boardT[1][0] = 2;
				boardT[0][3] = 2;
				break;

			case 2:
				boardT[0][0] = 2;
				boardT[1][1] = 2;
				boardT[0][1] = 2;
				break;
			case 3:
				boardT[0][1] = 2;
				boardT[1][2] = 2;
				boardT[0][2] = 2;
				break;
			case 4:
				boardT[0][2] = 2;
				boardT[1][3] = 2;
				boardT[0][3] = 2;
				break;

			case 5:
				boardT[2][0] = 2;
				boardT[3][0] = 2;
				boardT[2][3] = 2;
				break;

			case 6:
				boardT[2][0] = 2;
				boardT[3][1] = 2;
				boardT[2][1] = 2;
				break;
			case 7:
				boardT[2][1] = 2;
				boardT[3][2] = 2;
				boardT[2][2] = 2;
				break;
			case 8:
				boardT[2][3] = 2;
				boardT[3][3] = 2;
				boardT[2][2] = 2;
				break;
			case 9:
				boardT[4][3] = 2;
				boardT[5][0] = 2;
				boardT[4][0] = 2;
				break;

			case 10:
				boardT[4][0] = 2;
				boardT[5][1] = 2;
				boardT[4][1] = 2;
				break;
			case 11:
				boardT[4][1] = 2;
				boardT[5][2] = 2;
				boardT[4][2] = 2;
				break;
			case 12:
				boardT[4][3] = 2;
				boardT[5][3] = 2;
				boardT[4][2] = 2;
				break;
			case 13:
				boardT[1][0] = 2;
				boardT[3][0] = 2;
				boardT[5][0] = 2;
				break;

			case 14:
				boardT[1][1] = 2;
				boardT[3][1] = 2;
				boardT[5][1] = 2;
				break;
			case 15:
				boardT[1][2] = 2;
				boardT[3][2] = 2;
				boardT[5][2] = 2;
				break;
			case 16:
				boardT[1][3] = 2;
				boardT[3][3] = 2;
				boardT[5][3] = 2;
				break;

			default:
				break;
			}

		} else {// TRIS BIANCO
			num_pedine_nere = 3;
			num_pedine_bianche = myRandom.nextInt(4);

			// These are the same 16 lines as the black branch, written with 1.
			int latoTris = 1 + myRandom.nextInt(16);// in quale riquadro

			switch (latoTris) {
			case 1:
				boardT[0][0] = 1;
				boardT[1][0] = 1;
				boardT[0][3] = 1;
				break;

			case 2:
				boardT[0][0] = 1;
				boardT[1][1] = 1;
				boardT[0][1] = 1;
				break;
			case 3:
				boardT[0][1] = 1;
				boardT[1][2] = 1;
				boardT[0][2] = 1;
				break;
			case 4:
				boardT[0][2] = 1;
				boardT[1][3] = 1;
				boardT[0][3] = 1;
				break;

			case 5:
				boardT[2][0] = 1;
				boardT[3][0] = 1;
				boardT[2][3] = 1;
				break;

			case 6:
				boardT[2][0] = 1;
				boardT[3][1] = 1;
				boardT[2][1] = 1;
				break;
			case 7:
				boardT[2][1] = 1;
				boardT[3][2] = 1;
				boardT[2][2] = 1;
				break;
			case 8:
				boardT[2][3] = 1;
				boardT[3][3] = 1;
				boardT[2][2] = 1;
				break;
			case 9:
				boardT[4][3] = 1;
				boardT[5][0] = 1;
				boardT[4][0] = 1;
				break;

			case 10:
				boardT[4][0] = 1;
				boardT[5][1] = 1;
				boardT[4][1] = 1;
				break;
			case 11:
				boardT[4][1] = 1;
				boardT[5][2] = 1;
				boardT[4][2] = 1;
				break;
			case 12:
				boardT[4][3] = 1;
				boardT[5][3] = 1;
				boardT[4][2] = 1;
				break;
			case 13:
				boardT[1][0] = 1;
				boardT[3][0] = 1;
				boardT[5][0] = 1;
				break;

			case 14:
				boardT[1][1] = 1;
				boardT[3][1] = 1;
				boardT[5][1] = 1;
				break;
			case 15:
				boardT[1][2] = 1;
				boardT[3][2] = 1;
				boardT[5][2] = 1;
				break;
			case 16:
				boardT[1][3] = 1;
				boardT[3][3] = 1;
				boardT[5][3] = 1;
				break;

			default:
				break;
			}
		}
		// Extra pieces land only on cells still at 0, so they never disturb the line just placed.
		for (int index = 0; index < num_pedine_bianche; index++) {
			boolean stop = false;
			do {
				x = myRandom.nextInt(6);
				y = myRandom.nextInt(4);
				if (boardT[x][y] == 0) {
					boardT[x][y] = 1;
					stop = true;
				}
			} while (!stop);
		}
		for (int index = 0; index < num_pedine_nere; index++) {
			boolean stop = false;
			do {
				x = myRandom.nextInt(6);
				y = myRandom.nextInt(4);
				if (boardT[x][y] == 0) {
					boardT[x][y] = 2;
					stop = true;
				}
			} while (!stop);
		}
	}

	/**
	 * Produces one text line per grid row with the four cell values run together. For example,
	 * "1020" means white, empty, black, empty, and there are six lines, each ending in a newline.
	 */
	@Override
	public String toString() {
		String res = "";
		for (int j = 0; j < boardT.length; j++) {
			for (int i = 0; i < boardT[0].length; i++) {
				res += boardT[j][i];
			}
			res += "\n";
		}
		return res;
	}
}
