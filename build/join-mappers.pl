#!/usr/bin/perl
# Joins each data-binding mapper (DataBinderMapperImpl.java) of the compiled copy of the sources to
# the bindings that are in the build (run by maven-antrun-plugin after the copy, see pom.xml).
#
# A mapper names every binding of its package and every module mapper it depends on. While some of
# those classes are still left out of the build (build/excluded-sources.txt), the copy of the
# mapper drops, for each binding class not in the copy, its layout's case and lookup entries, and
# for each module mapper not in the copy, its collectDependencies() entry. The mapper then answers
# "not mine" (null / 0) for those layouts, as if they did not exist. src/main/java is not touched:
# each layout joins as soon as its binding class comes into the build.
use strict;
use warnings;
use File::Find;

my $dir = shift or die "usage: join-mappers.pl <source copy dir>\n";
my @mappers;
find(sub { push @mappers, $File::Find::name if $_ eq 'DataBinderMapperImpl.java' }, $dir);

sub present {
    (my $p = shift) =~ s/\./\//g;
    return -f "$dir/$p.java" || -f "$dir/$p.kt";
}

for my $f (sort @mappers) {
    open my $in, '<', $f or die "$f: $!";
    my $s = do { local $/; <$in> };
    close $in;
    my ($pkg) = $s =~ /^package\s+([\w.]+);/m or next;
    my %imports;
    while ($s =~ /^import\s+([\w.]+)\.(\w+);/mg) { $imports{$2} = "$1.$2" }
    my $qualify = sub { my $c = shift; $c =~ /\./ ? $c : ($imports{$c} // "$pkg.$c") };

    my (@gone, @goneDeps);
    # one case block per layout: case LAYOUT_X: { if (tag) { return new XBindingImpl(...); } throw ...; }
    $s =~ s{\n[ \t]*case\s+LAYOUT_\w+:\s*\{((?:[^{}]|\{[^{}]*\})*)\}}{
        my ($all, $body) = ($&, $1);
        my $keep = 1;
        while ($body =~ /new\s+([\w.]*Binding\w*Impl)\s*\(/g) { $keep = 0 unless present($qualify->($1)) }
        if ($keep) { $all } else { push @gone, ($body =~ /"layout(?:-[\w-]+)?\/(\w+)_\d+"/g); '' }
    }ge;
    my %gone = map { $_ => 1 } @gone;
    for my $name (keys %gone) {
        $s =~ s{\n[ \t]*INTERNAL_LAYOUT_ID_LOOKUP\.put\([\w.]*R\.layout\.\Q$name\E,[^\n]*}{}g;
        $s =~ s{\n[ \t]*sKeys\.put\("layout(?:-[\w-]+)?/\Q$name\E_\d+",[^\n]*}{}g;
    }
    # imports of binding classes not in the build
    $s =~ s{\nimport\s+([\w.]+\.databinding\.\w+Impl);}{ present($1) ? $& : '' }ge;
    # module mappers not in the build
    $s =~ s{\n[ \t]*result\.add\(new\s+([\w.]+\.DataBinderMapperImpl)\(\)\);}{
        present($1) ? $& : do { push @goneDeps, $1; '' }
    }ge;
    next unless @gone || @goneDeps;
    open my $out, '>', $f or die "$f: $!";
    print $out $s;
    close $out;
    (my $rel = $f) =~ s/^\Q$dir\E\/?//;
    print "join-mappers: $rel: " . scalar(keys %gone) . " layouts and " . scalar(@goneDeps)
        . " module mappers not in the build yet\n";
}
