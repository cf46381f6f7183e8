package com.zaldetor.common.util;

/**
 * Placeholder for generic common constants that used in different modules
 *
 */
public class PsxCommonConstants {

    private PsxCommonConstants() {
    }

    /**
     * These are the values services store in ServiceMessage workStatus, with 0 for success.
     */
    public static final byte SERVICE_SUCCESS = 0;
    public static final byte SERVICE_FAILURE = 1;
    
    /**
     * Normal Processing Mode.
     */
    public static final byte NORMAL_MODE = 1;
    
    /**
     * ReProcessing Mode.
     */
    public static final byte REPROCESS_MODE = 2;
    
    /**
     * Rollback Processing Mode.
     */
    public static final byte ROLLBACK_MODE = 3;

}
