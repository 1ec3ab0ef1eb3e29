/*
 * Plays a game as a client of a server on the local machine, as white or black depending on the
 * first argument. It loads two chromosomes from files, builds one network for the placement phase
 * and one for the later phases, and then loops. Each pass turns the received board into a 6x4
 * grid, feeds it to the network, picks one generated successor board by the network's first
 * output, and diffs it against the current board to build the action it sends. convert and
 * convertTo translate between grid indices and the server's cell names; convertToBoard builds the
 * grid from the server's state.
 */
package main;

import ann.NeuralNetwork;

import ga.Chromosome;

import it.unibo.ai.didattica.mulino.actions.Phase1Action;
import it.unibo.ai.didattica.mulino.actions.Phase2Action;
import it.unibo.ai.didattica.mulino.actions.PhaseFinalAction;
import it.unibo.ai.didattica.mulino.domain.State;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;

import utils.BoardModel;
import utils.Costant;
import utils.FittestOrganism;
import utils.Utility;

public class Main {

    /**
     * White connects on 5800 and black on 5801; main picks one by comparing the first argument
     * with "w".
     */
    public static final int whiteSocket = 5800;
    public static final int blackSocket = 5801;
    /**
     * Socket and object streams shared by main: opened once, then used for every state read and
     * every action written.
     */
    private static Socket playerSocket;
    private static ObjectOutputStream out;
    private static ObjectInputStream in;

    public static void main(String[] args) {
        // Player code: 1 for white, 2 for black; the same codes mark each side's stones in the
        // grid.
        byte player = 0;


        // With no arguments the method does nothing; any first argument other than "w" (any case)
        // means black.
        if (args.length != 0) {

            //0, w,b    Tipo di serve , phase1
            if (args[0].toLowerCase().equals("w"))
                player = 1;
            else
                player = 2;

            NeuralNetwork mulinetor = null;
            BoardModel board = new BoardModel();

            // A chromosome stays null if its file fails to load, and then the game is skipped and
            // the error at the end is printed.
            Chromosome mulinetorChromosome_phase1 = null;
            Chromosome mulinetorChromosome_phase2 = null;

            //loading phase 1 from files
            try (FileInputStream fis = new FileInputStream("mulinetor_fase1.dat");
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                // Each file holds a serialized FittestOrganism; only its fit chromosome is kept.
                mulinetorChromosome_phase1 = ((FittestOrganism) ois.readObject()).fit;
            } catch (Exception e) {
                e.printStackTrace();
            }

            //loading phase 2 from files
            try (FileInputStream fis = new FileInputStream("mulinetor_fase2.dat");
                 ObjectInputStream ois = new ObjectInputStream(fis)) {
                mulinetorChromosome_phase2 = ((FittestOrganism) ois.readObject()).fit;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mulinetorChromosome_phase1 != null && mulinetorChromosome_phase2 != null) {
                int port = 0;
                if (args[0].toLowerCase().equals("w"))
                    port = whiteSocket;
                else
                    port = blackSocket;

                // A failure to connect prints the trace and ends the method without playing.
                try {
                    playerSocket = new Socket("localhost", port);
                    // ObjectInputStream's constructor reads the stream header sent by the other
                    // side, so the output stream, which writes its own header, is created first.
                    out = new ObjectOutputStream(playerSocket.getOutputStream());
                    in = new ObjectInputStream(new BufferedInputStream(playerSocket.getInputStream()));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Entries 0 to 23 hold the 24 grid cells and entry 24 holds the player code.
                double[] input = new double[Costant.inputNodes];
                // Phase code: 1 for FIRST, 2 for SECOND, 3 for any other phase.
                int fase = 1;

                // Lets black ignore the first state it receives; white clears it on its first
                // move.
                boolean firstMove = true;
                State state = null;

                // The first chromosome drives the placement phase.
                mulinetor = Utility.loadPlayer1(mulinetorChromosome_phase1);

                // Each pass starts by reading a state, and the loop ends once that state, or the
                // reply to our move, is no longer in the first phase.
                do {
                    //Si assicura di essere padroni del tavolo da gioco
                    try {
                        state = (State) in.readObject();

                        fase = state.getCurrentPhase() == State.Phase.FIRST ?
                                1 : (state.getCurrentPhase() == State.Phase.SECOND ? 2 : 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }






                    if(fase==1){
                        board = convertToBoard(state.getBoard());

                        // Black only clears firstMove on its first pass, so it acts on the second
                        // state it reads.
                        if (!firstMove || player != 2) {
                            if (player == 1)
                                firstMove = false;

                            // Row-major flattening: cell [i][j] goes to input[4*i + j], so row 2,
                            // column 1 lands in entry 9.
                            int t = 0;
                            for (int i = 0; i < 6; i++) {
                                for (int j = 0; j < 4; j++)
                                    input[t++] = board.getBoard()[i][j];
                            }
                            input[24] = player;

                            mulinetor.setInput(input);
                            mulinetor.compute();

                            // Successor boards for a placement by this player.
                            ArrayList<BoardModel> mosse = board.generaMossePossibili(1, player);
                            // The first output is scaled to a move index and rounded up: an output
                            // of 0.3 with 5 moves gives ceil(1.2) = 2, and an output of 0 gives
                            // index 0.
                            int mossa = (int) Math.ceil(mulinetor.getOutput()[0] * (mosse.size() - 1));

                            byte[][] new_board = mosse.get(mossa).getBoard();

                            // -1 in iEat and jEat means no captured stone was found.
                            int iNew = 0, jNew = 0, iEat = -1, jEat = -1;

                            for (int i = 0; i < 6; i++) {
                                for (int j = 0; j < 4; j++) {
                                    // Old value minus new value: a cell that goes from 0 to our
                                    // code gives -player (the placed stone), and one that goes
                                    // from the opponent's code to 0 gives the opponent's code (the
                                    // capture). For white, 0 - 1 = -1 marks the placement and 2 -
                                    // 0 = 2 marks the capture.
                                    int res = board.getBoard()[i][j] - new_board[i][j];
                                    if (res == -player) {
                                        iNew = i;
                                        jNew = j;
                                    } else if (res == (player == 1 ? 2 : 1)) {
                                        iEat = i;
                                        jEat = j;
                                    }
                                }
                            }

                            Phase1Action action = new Phase1Action();
                            // Grid indices go back to the server's cell name.
                            action.setPutPosition(convert(iNew, jNew));
                            // A capture is added only when the diff found one.
                            if (iEat != -1 && jEat != -1)
                                action.setRemoveOpponentChecker(convert(iEat, jEat));


                            // The reply to our move is read at once, and its phase lets the loop
                            // end right after the move that finishes placement.
                            try {
                                out.writeObject(action);
                                state = (State) in.readObject();

                                fase = state.getCurrentPhase() == State.Phase.FIRST ?
                                        1 : (state.getCurrentPhase() == State.Phase.SECOND ? 2 : 3);

                                board = convertToBoard(state.getBoard());
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else firstMove = false;
                    }//if phase 1
                    //altrimeiti (nel caso sia in fase 2 gioco orna/inizio altro player) esco cosi si ci puo giocare
                }while(fase==1);
                // The last state read becomes the starting board, and the second chromosome then
                // replaces the network for the movement phases.
                board = convertToBoard(state.getBoard());





                //fase2
                mulinetor = Utility.loadPlayer1(mulinetorChromosome_phase2);
                state = null;

                // Set when either side is left with fewer than 3 stones, which ends the movement
                // loop.
                boolean stop = false;
                firstMove = true;

                // Once set to 3 below, fase is never set back to 2.
                fase=2;
                int mulinetorStones=0;
                int opponentStones=0;
                do {
                    // Black waits for white's move at the top of each pass; white starts from the
                    // board already read. A failed read, which happens when the server closes the
                    // connection at game end, ends the method.
                    if (player == 2) {
                        try {
                            state = (State) in.readObject();
                        } catch (Exception e) {
                            //the server closes the connection once the game is over
                            return;
                        }


                        board = convertToBoard(state.getBoard());
                    }// (player==2) altrimeiti (nel caso sia in fase 2 gioco orna/inizio altro player) esiste stato del tavolo
                    //altrimenti non esiste..allora cosi non crashia..
                    opponentStones=0;
                    mulinetorStones = 0;

                    // Cells equal to our code count as ours, and any other nonzero cell counts as
                    // the opponent's.
                    for (int i = 0; i < 6; i++) {
                        for (int j = 0; j < 4; j++) {
                            if (board.getBoard()[i][j] == player)
                                mulinetorStones++;
                            else if (!(board.getBoard()[i][j] == player) && !(board.getBoard()[i][j] == 0))
                                opponentStones++;
                        }

                    }

                    //fase 3
                    if (mulinetorStones == 3 || opponentStones == 3)
                        fase = 3;


                    // With either side below 3 stones the loop stops before a move is chosen. With
                    // exactly 3 on either side, fase has just been set to 3.
                    if (mulinetorStones < 3 || opponentStones < 3) {
                        stop = true;
                        break;
                    }

                    // Same encoding as in the placement phase.
                    int t = 0;
                    for (int i = 0; i < 6; i++) {
                        for (int j = 0; j < 4; j++)
                            input[t++] = board.getBoard()[i][j];
                    }
                    input[24] = player;

                    mulinetor.setInput(input);
                    mulinetor.compute();

                    // Successor boards for the current phase, so phase 3 moves are generated once
                    // either side has 3 stones.
                    ArrayList<BoardModel> mosse = board.generaMossePossibili(fase, player);
                    int mossa = (int) Math.ceil(mulinetor.getOutput()[0] * (mosse.size() - 1));

                    byte[][] new_board = mosse.get(mossa).getBoard();

                    // iOld and jOld mark the cell our stone leaves, and iNew and jNew the cell it
                    // reaches.
                    int iOld = 0, jOld = 0, iNew = 0, jNew = 0, iEat = -1, jEat = -1;

                    for (int i = 0; i < 6; i++) {
                        for (int j = 0; j < 4; j++) {
                            // For black moving from A to B and capturing a white stone: A gives 2
                            // - 0 = 2 (origin), B gives 0 - 2 = -2 (destination), and the captured
                            // cell gives 1 - 0 = 1 (capture). The capture check is a separate if,
                            // since for white the origin and capture values differ (1 and 2).
                            int res = board.getBoard()[i][j] - new_board[i][j];
                            if (res == -player) {//letta a destinazione
                                iNew = i;
                                jNew = j;
                            } else if (res == player) {
                                iOld = i;
                                jOld = j;
                            }
                            if (res == (player == 1 ? 2 : 1)) {
                                iEat = i;
                                jEat = j;
                            }
                        }
                    }




                    // Phase 3 sends a PhaseFinalAction and phase 2 a Phase2Action, each with
                    // origin, destination and an optional capture.
                    if (fase != 2) {//Fase finale


                        PhaseFinalAction action = new PhaseFinalAction();
                        action.setFrom(convert(iOld, jOld));
                        action.setTo(convert(iNew, jNew));
                        if (iEat != -1 && jEat != -1) {
                            action.setRemoveOpponentChecker(convert(iEat, jEat));
                        }


                        try {
                            out.writeObject(action);

                            // The reply to our move; a failed read ends the method.
                            state = (State) in.readObject();

                            board = convertToBoard(state.getBoard());


                        } catch (Exception e) {
                            return;
                        }


                        //if check stop
                        opponentStones = 0;
                        // Stones are counted again on the reply, so a move that finishes the game
                        // stops the loop at once.
                        mulinetorStones = 0;
                        //reading ending status
                        for (int i = 0; i < 6; i++) {
                            for (int j = 0; j < 4; j++) {
                                if (board.getBoard()[i][j] == player)
                                    mulinetorStones++;
                                else if (!(board.getBoard()[i][j] == player) && !(board.getBoard()[i][j] == 0))
                                    opponentStones++;
                            }

                        }

                        if (mulinetorStones < 3 || opponentStones < 3)
                            stop = true;



                        //Fase 2
                    } else {
                        // Movement-phase action built from the same diff.
                        Phase2Action action = new Phase2Action();
                        action.setFrom(convert(iOld, jOld));
                        action.setTo(convert(iNew, jNew));
                        if (iEat != -1 && jEat != -1)
                            action.setRemoveOpponentChecker(convert(iEat, jEat));


                        try {
                            out.writeObject(action);

                            state = (State) in.readObject();

                            board = convertToBoard(state.getBoard());
                        } catch (Exception e) {
                            return;
                        }
                    }

                    // White reads one more state after its reply, which holds the opponent's move,
                    // so its next pass starts from that board; black reads it at the top of the
                    // loop.
                    if (player == 1) {
                        //TODO:controllo mossa giocata



                        try {
                            state = (State) in.readObject();
                        } catch (Exception e) {
                            return;
                        }

                        board = convertToBoard(state.getBoard());

                    }

                } while (!stop);


            } else {
                // Reached when either chromosome failed to load.
                System.err.println("ERROR LOADING FROM FILES");
            }


        }
    }


    /**
     * Inverse of convertTo: maps a grid row and column to a cell name, and returns "" for any
     * index outside 0..5 or 0..3.
     */
    public static String convert(int i, int j) {
        // Rows 0, 2 and 4 hold the corners of the outer, middle and inner squares, clockwise from
        // top left; rows 1, 3 and 5 hold the edge midpoints of the same squares in the order left,
        // top, right, bottom.
        switch (i) {
            case 0:
                switch (j) {
                    case 0:
                        return "a7";
                    case 1:
                        return "g7";
                    case 2:
                        return "g1";
                    case 3:
                        return "a1";
                }
                // Leaving a row's inner switch for an unknown column falls through to the ""
                // result.
                break;
            case 1:
                switch (j) {
                    case 0:
                        return "a4";
                    case 1:
                        return "d7";
                    case 2:
                        return "g4";
                    case 3:
                        return "d1";
                }
                break;
            case 2:
                switch (j) {
                    case 0:
                        return "b6";
                    case 1:
                        return "f6";
                    case 2:
                        return "f2";
                    case 3:
                        return "b2";
                }
                break;
            case 3:
                switch (j) {
                    case 0:
                        return "b4";
                    case 1:
                        return "d6";
                    case 2:
                        return "f4";
                    case 3:
                        return "d2";
                }
                break;
            case 4:
                switch (j) {
                    case 0:
                        return "c5";
                    case 1:
                        return "e5";
                    case 2:
                        return "e3";
                    case 3:
                        return "c3";
                }
                break;
            case 5:
                switch (j) {
                    case 0:
                        return "c4";
                    case 1:
                        return "d5";
                    case 2:
                        return "e4";
                    case 3:
                        return "d3";
                }
                break;
        }
        return "";
    }


    /**
     * Builds a fresh grid from the server's cell map, writing 0 for EMPTY, 1 for WHITE and 2 for
     * BLACK at the indices convertTo gives for each cell name.
     */
    public static BoardModel convertToBoard(HashMap<String, State.Checker> chesani) {
        BoardModel result = new BoardModel();

        for (String cella : chesani.keySet()) {
            int[] index = convertTo(cella);
            // Any other checker value leaves the cell at 0.
            byte colore = 0;
            switch (chesani.get(cella)) {
                case EMPTY:
                    colore = 0;
                    break;
                case BLACK:
                    colore = 2;
                    break;
                case WHITE:
                    colore = 1;
                    break;
            }
            result.changeByte(index[0], index[1], colore);
        }

        return result;

    }

    // Maps a board cell name to its [row][column] indices, or null if unknown
    public static int[] convertTo(String cella) {
        int[] result = new int[2];

        // The switch compares strings by equals, so cell names must match case exactly.
        switch (cella) {
            case "a7":
                result[0] = 0;
                result[1] = 0;
                return result;
            case "g7":
                result[0] = 0;
                result[1] = 1;
                return result;

            case "g1":
                result[0] = 0;
                result[1] = 2;
                return result;


            case "a1":
                result[0] = 0;
                result[1] = 3;
                return result;


            case "a4":
                result[0] = 1;
                result[1] = 0;
                return result;


            case "d7":
                result[0] = 1;
                result[1] = 1;
                return result;


            case "g4":
                result[0] = 1;
                result[1] = 2;
                return result;


            case "d1":
                result[0] = 1;
                result[1] = 3;
                return result;


            case "b6":
                result[0] = 2;
                result[1] = 0;
                return result;


            case "f6":
                result[0] = 2;
                result[1] = 1;
                return result;


            case "f2":
                result[0] = 2;
                result[1] = 2;
                return result;


            case "b2":
                result[0] = 2;
                result[1] = 3;
                return result;


            case "b4":
                result[0] = 3;
                result[1] = 0;
                return result;


            case "d6":
                result[0] = 3;
                result[1] = 1;
                return result;


            case "f4":
                result[0] = 3;
                result[1] = 2;
                return result;


            case "d2":
                result[0] = 3;
                result[1] = 3;
                return result;


            case "c5":
                result[0] = 4;
                result[1] = 0;
                return result;


            case "e5":
                result[0] = 4;
                result[1] = 1;
                return result;


            case "e3":
                result[0] = 4;
                result[1] = 2;
                return result;


            case "c3":
                result[0] = 4;
                result[1] = 3;
                return result;


            case "c4":
                result[0] = 5;
                result[1] = 0;
                return result;


            case "d5":
                result[0] = 5;
                result[1] = 1;
                return result;


            case "e4":
                result[0] = 5;
                result[1] = 2;
                return result;


            case "d3":
                result[0] = 5;
                result[1] = 3;
                return result;


        }
        // Any name not in the table gives null.
        return null;
    }
}
