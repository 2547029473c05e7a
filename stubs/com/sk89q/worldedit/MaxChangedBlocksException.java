// Stand-in for WorldEdit's MaxChangedBlocksException; this stand-in sets no limit.
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends Exception {
}
