/*
 * Gathers the user's permissions during collection and reports them later: collect stores the
 * string PermissionUtils builds in a field, and populate copies it into the results map, so
 * populate writes nothing unless an earlier collect found permissions.
 */
package com.tortazo.threatmetrix.tmxprofiling;

import java.util.Map;

public class UserPermissionCollector extends Collector
{
    //placeholder for permission. Will get set if it's present during collection.
    public String userPermissions;

    public UserPermissionCollector( final long timeout, final boolean isAsync,
                                   final boolean collectMetadata )
    {
        super( timeout, isAsync, collectMetadata );
    }

    @Override
    public Collector.CollectorType getCollectorType()
    {
        return Collector.CollectorType.COLLECTOR_TYPE_USER_PERM;
    }

    @Override
    public void collect( final CollectionRequest request, final Map< String, String > metadataMap ) throws InterruptedException
    {
        // Needs both the collector task, for its context, and a non-empty source permission list;
        // otherwise the field keeps its previous value.
        if ( request.getCollectorTask() != null && request.getSource() != null &&
                !request.getSource().permissions.isEmpty() )
        {
            userPermissions =
                    PermissionUtils.getUserPermissions( request.getCollectorTask().context, request.getSource().permissions );
        }
    }

    @Override
    public void populate( final Map< String, String > rawResults )
    {
        // Leaves the key out entirely rather than storing a null or empty string.
        if ( rawResults != null && !StringHelper.isNullOrEmpty( userPermissions ) )
        {
            rawResults.put( ResultKey.USER_PERMISSIONS.getKey(), userPermissions );
        }
    }
}
